/*
 * Holds, as immutable values, everything a timeline row displays for one task, plus a few derived
 * members. The display height comes from the duration, the completion flag from completedAt, and
 * the time label from the preformatted start and end texts plus an optional day offset.
 * withCompletion is the only way shown to change state: it returns a copy with new completion and
 * modification times.
 */
package app.timeline3

import app.energy.EnergyMonitorViewEntity
import com.google.android.gms.internal.play_billing.r0_2
import app.model.TaskSymbol
import app.model.TaskType
import org.joda.time.DateTime
import org.joda.time.LocalTime
import app.model.TaskColor
import app.naming.TaskName

data class TimelineTaskViewEntity(
    val id: String,
    val title: TaskName,
    val type: TaskType,
    val symbol: TaskSymbol,
    val startTime: DateTime,
    val localStartTime: LocalTime,
    val startTimeText: String,
    val startDayOffset: Int,
    val endTime: DateTime,
    val localEndTime: LocalTime,
    val endTimeText: String,
    val endDayOffset: Int,
    val shortDate: String,
    val longDate: String,
    val duration: Int,
    val day: String,
    val orderIndex: Int?,
    val isInInbox: Boolean,
    val isAllDay: Boolean,
    val note: String,
    val color: TaskColor,
    val subtasks: List<SubtaskViewEntity>,
    val isInProgress: Boolean,
    val percentageToFinish: Float,
    val showStartTime: Boolean,
    val showEndTime: Boolean,
    val showCurrentTime: Boolean,
    val currentTime: DateTime,
    val currentTimeText: String,
    val isRecurring: Boolean,
    val completedAt: DateTime?,
    val modifiedAt: DateTime?,
    val isFirstInTimeline: Boolean,
    val isLastInTimeline: Boolean,
    val energyMonitor: EnergyMonitorViewEntity,
    val hasEvents: Boolean,
    val timezoneBundle: TimezoneBundle?,
    val overlapGroup: TaskOverlapGroup?
) {
    // Grows linearly with the duration, clamped between one and four times the desired height.
    val height: Float
        get() {
            val desiredHeightInMinutes = 60f
            // pixelsPerMinute is 180/105, about 1.714, and heightOffset works out to about 34.29.
            // So the first value passed below is 60 for a 15-minute task and 240 for a 120-minute
            // task, matching the two bounds passed with it. A 60-minute task gives about 137.1.
            val pixelsPerMinute = desiredHeightInMinutes * 3 / (100 + 5)
            val heightOffset = desiredHeightInMinutes - 15 * pixelsPerMinute
            val maximumHeightInMinutes = desiredHeightInMinutes * 4

            return r0_2.z(
                pixelsPerMinute * duration + heightOffset,
                desiredHeightInMinutes,
                maximumHeightInMinutes
            )
        }

    /**
     * True once a completion time is set; calling withCompletion with a null completion time makes
     * it false again.
     */
    val hasCompletedAt: Boolean get() = completedAt != null

    /** A task linked to a calendar event can't be moved or deleted here, only hidden. */
    val isHideable: Boolean get() = hasEvents

    /**
     * Only the two timestamps change; the copy keeps every other field, including id and subtasks.
     */
    fun withCompletion(completedAt: DateTime?, modifiedAt: DateTime?) = copy(completedAt = completedAt, modifiedAt = modifiedAt)

    // With a day offset given, the superscript day markers are dropped and the offset is appended instead.
    fun getTimeText(dayOffset: String): String {
        // A duration of one minute or less, including zero or a negative value, shows only the
        // start text, with any given offset appended to it.
        var result = if (duration <= 1) {
            if (dayOffset.isNotEmpty()) startTimeText.replace(
                "⁻¹",
                ""
            ).replace("⁺¹", "") + dayOffset else startTimeText
        } else {
            val startTimeToUse =
                if (dayOffset.isNotEmpty()) startTimeText.replace(
                    "⁻¹",
                    ""
                ).replace("⁺¹", "") else startTimeText
            // When an offset is given, it is appended to the end text only, so the start loses its
            // day marker and gains nothing.
            val endTimeToUse =
                if (dayOffset.isNotEmpty()) endTimeText.replace(
                    "⁻¹",
                    ""
                ).replace("⁺¹", "") + dayOffset else endTimeText

            val durationText: String
            // For example, 45 gives "45m", 60 gives "1h", 90 gives "1h 30m", and 120 gives "2h"
            // because the zero minutes are dropped.
            if (duration < 60) {
                durationText = "${duration}m"
            } else {
                if (duration == 60) {
                    durationText = "1h"
                } else {
                    val hours = duration / 60
                    val minutes = duration % 60
                    durationText = if (minutes > 0) "${hours}h ${minutes}m" else "${hours}h"
                }
            }

            "$startTimeToUse - $endTimeToUse ($durationText)"
        }

        return result
    }
}
