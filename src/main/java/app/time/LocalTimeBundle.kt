package app.time

import org.joda.time.DateTime

/**
 * A task kept in a time zone other than the device's: its start and end as moments, with their
 * day offsets from the task's day and as shown, the task's zone with its name, the device zone's
 * name, and the duration in minutes.
 */
data class LocalTimeBundle(
    val start: DateTime,
    val startDayOffset: Int,
    val end: DateTime,
    val endDayOffset: Int,
    val startText: String,
    val endText: String,
    val zoneId: String,
    val zoneName: String,
    val deviceZoneName: String,
    val duration: Int,
)
