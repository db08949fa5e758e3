/*
 * Value holding start and end times with an integer duration.
 */
package app.editor

import org.joda.time.LocalTime

data class TimeSlot(
    val start: LocalTime,
    val end: LocalTime,
    val duration: Int
)
