package app.planner

import app.task2.TaskScheduler
import app.tasks.daysToDate
import app.time.DateTimeProvider
import app.time.LocalTimeBundle
import app.tracking.ClockProvider
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * Works out where a task kept in its own time zone falls in the device's zone, for the editor's
 * time-zone row; scheduler gives a stored task's start.
 */
class ConflictDetector(
    val resolver: TaskScheduler,
    val dateHelper: DateTimeProvider,
    val zoneNames: ClockProvider,
) {
    /**
     * The bundle again for a start moved to [startTime] on [day] plus [dayOffset] (a time in the
     * task's zone) and [duration] minutes. Without a bundle the task has no zone of its own and
     * stays without one.
     */
    fun detect(bundle: LocalTimeBundle?, startTime: LocalTime, dayOffset: Int, day: String, duration: Int): LocalTimeBundle? {
        if (bundle == null) return null
        val zone = DateTimeZone.forID(bundle.zoneId)
        val start = LocalDate(day).plusDays(dayOffset).toDateTime(startTime, zone).withZone(ClockProvider.zone())
        val end = start.plusMinutes(duration)
        val startOffset = start.daysToDate(day)
        val endOffset = end.daysToDate(day)
        return bundle.copy(
            start = start,
            startDayOffset = startOffset,
            end = end,
            endDayOffset = endOffset,
            startText = dateHelper.formatTime(start.toLocalTime(), startOffset),
            endText = dateHelper.formatTime(end.toLocalTime(), endOffset),
            duration = duration,
        )
    }
}
