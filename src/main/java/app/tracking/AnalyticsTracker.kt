/*
 * Lets a tracker send an Event or a Screen through one overloaded track call.
 */
package app.tracking

typealias AnalyticsTracker = tracking.AnalyticsTracker

fun AnalyticsTracker.track(event: Event) = captureEvent(event)

fun AnalyticsTracker.track(screen: Screen) = captureScreen(screen)
