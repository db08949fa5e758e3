package analytics

/** Marks the application component for the analytics parts. */
interface AnalyticsComponent
