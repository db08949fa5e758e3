package tracking

/** Sends analytics events and screen views (BrimeLioIntegration sends them to PostHog). */
interface AnalyticsTracker {
    fun captureEvent(event: AnalyticsEvent)

    fun captureScreen(screen: ScreenView)
}

typealias AnalyticsEvent = app.tracking.Event
typealias ScreenView = app.tracking.Screen
