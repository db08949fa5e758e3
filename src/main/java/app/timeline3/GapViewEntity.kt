/*
 * Describes the free time between two timeline tasks and derives its remaining minutes, a short
 * duration label and an indicator height for drawing.
 */
package app.timeline3

import org.joda.time.DateTime
import org.joda.time.Minutes

data class GapViewEntity(
    val id: String,
    val actions: List<Any> = emptyList(),
    val startTime: DateTime,
    val endTime: DateTime,
    val duration: Int,
    val timeInBetween: List<Any> = emptyList(),
    val isOverlap: Boolean,
    val previousTask: TimelineTaskProgress,
    val nextTask: TimelineTaskProgress,
    val isPast: Boolean,
    val isInProgress: Boolean,
    val currentTime: DateTime,
    val currentTimeText: String,
    val percentageToFinish: Float
) {
    fun getDurationMinutes() : Int {
        val realEndTime = startTime.plusMinutes(duration)
        // While the gap is in progress and now is before startTime plus duration, counts the
        // minutes left until then; otherwise returns the full duration.
        return if (isInProgress && currentTime.isBefore(realEndTime)) Minutes.minutesBetween(currentTime, realEndTime).minutes else duration
    }

    fun getDurationLabel() : String {
        val totalMinutes = getDurationMinutes()
        // Exactly 60 minutes stays "60m"; only longer gaps split, e.g. 135 gives "2h 15m" and 120
        // gives "2h".
        return if (totalMinutes > 60) {
            val hours = totalMinutes / 60
            val minutes = totalMinutes % 60
            if (minutes > 0) "${hours}h $minutes" + "m" else "${hours}h"
        } else {
            "${totalMinutes}m"
        }
    }

    // Only the duration-based height is clamped; overlap and past gaps use fixed heights.
    fun getIndicatorHeight() = when {
        // Overlap is checked before past when both are set; for other gaps, 120 minutes gives 10 +
        // (90 / 90) * 70 = 80, and 30 minutes gives 10, raised to 30.
        isOverlap -> 20f
        isPast -> 30f
        else -> (10f + ((duration - 30).toFloat() / 90f) * 70f).coerceIn(30f, 100f)
    }
}
