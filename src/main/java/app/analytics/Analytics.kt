package app.analytics

/** The analytics the paywall reports to. */
typealias Analytics = tracking.AnalyticsTracker
