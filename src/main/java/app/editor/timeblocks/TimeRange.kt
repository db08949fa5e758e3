package app.editor.timeblocks

import org.joda.time.LocalTime

/**
 * One start choice of the time picker for the current duration: start and end with their day
 * ticks (-1 yesterday, 0 the day, 1 tomorrow), both as shown, and the duration in minutes.
 */
data class TimeRange(
    val absoluteStartTime: LocalTime,
    val absoluteStartTick: Int,
    val absoluteEndTime: LocalTime,
    val absoluteEndTick: Int,
    val startTimeString: String,
    val endTimeString: String,
    val blockHeight: Int,
)
