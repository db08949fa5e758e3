package app.tracking

/** The analytics sender under the name the view models hold it by. */
typealias AnalyticsHook = tracking.AnalyticsTracker
