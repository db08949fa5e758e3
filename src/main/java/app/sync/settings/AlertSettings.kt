package app.sync.settings

/**
 * A task reminder as the cloud keeps it: its type value, the minutes before the start (negative)
 * and the time of day in hours.
 */
data class AlertSettings(val type: String, val offset: Int?, val time: Float?)
