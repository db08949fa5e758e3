/*
 * Turns one task on one "day" key into a timeline row: the scheduler gives its start on that day,
 * the duration gives its end, and both are compared with the current time and with the
 * neighbouring tasks' times. The row also carries formatted texts, an optional time zone label and
 * energy info. Each call suspends to read the first value of the energy monitor preference.
 */
package app.timeline3

import app.dates.TimeMath
import app.energy.EnergyMonitorViewEntity
import app.energy.energyPoints
import app.forecast.PreferenceStore
import app.model.Task
import app.naming.TaskNameValue
import app.task2.TaskScheduler
import app.time.DateTimeProvider
import app.tracking.ClockProvider
import app.util.parseDay
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import org.joda.time.Minutes

/**
 * Builds the rows of the timeline: a task on a day with its times, progress, neighbours and energy.
 * This is EventRepository's timeline role (its other roles keep that class out of the build).
 */
class TimelineRowBuilder(
    val dateTimeProvider: DateTimeProvider,
    val preferences: PreferenceStore,
    val scheduler: TaskScheduler,
    val clockProvider: ClockProvider,
) {
    val dispatcher: CoroutineDispatcher = Dispatchers.Default

    /**
     * The neighbours' times are also computed for the same date, so a neighbour's own schedule on
     * another day plays no part.
     */
    suspend fun buildTimelineItem(date: String, task: Task, previousTask: Task?, nextTask: Task?): TimelineTaskViewEntity {
        val now = dateTimeProvider.now(null)
        val start = scheduler.computeDueTime(task, date)
        val duration = task.duration
        val end = start.plusMinutes(duration)
        val startTime = TimeMath.toLocalTime(task.startTime)
        val startDayOffset = TimeMath.dayOffsetOf(start, date)
        val endDayOffset = TimeMath.dayOffsetOf(end, date)
        // The end time is taken from the task's local start time plus the duration, while end
        // comes from the scheduled start. Only the time part of the result is kept; the day offset
        // comes from dayOffsetOf.
        val endTime = TimeMath.plusMinutes(Pair(startDayOffset, startTime), duration).second

        // Share of the task that still lies ahead of now; a zero duration divides by 1.
        val remaining = when {
            start.isAfter(now) -> 1.0f
            // Example: a 60 minute task with 20 minutes left gives 20 / 60 ≈ 0.33.
            end.isAfter(now) -> Minutes.minutesBetween(now, end).minutes.toFloat() / (if (duration > 0) duration else 1)
            else -> 0.0f
        }
        // A task starting exactly now gives 60 / 60 = 1.0, so it is not in progress; a finished
        // task gives 0.
        val inProgress = remaining > 0.0f && remaining < 1.0f

        // With no neighbour on a side, that side counts as a gap.
        val previousEnd = previousTask?.let { scheduler.computeDueTime(it, date).plusMinutes(it.duration) }
        val hasGapBefore = previousEnd?.isBefore(start) ?: true
        val nextStart = nextTask?.let { scheduler.computeDueTime(it, date) }
        val hasGapAfter = nextStart?.isAfter(end) ?: true
        // With gaps on both sides the row is highlighted. With a gap only before, nextStart is
        // never null here, because a missing next task counts as a gap after. With a gap only
        // after, the task must have started and be longer than the previous one. With no gap on
        // either side it is not highlighted.
        val highlighted = hasGapBefore && hasGapAfter || (
            if (hasGapBefore && !hasGapAfter) {
                now.isBefore(nextStart) || duration >= (nextTask?.duration ?: 0)
            } else {
                !hasGapBefore && hasGapAfter && now.isAfter(start) && duration > (previousTask?.duration ?: 0)
            })

        val subtasks = task.subtasks.map { item ->
            SubtaskViewEntity(item.id, item.taskId, item.title, item.position, item.createdAt, item.completedAt, item.modifiedAt)
        }
        // The monitor counts as enabled when the first stored value is not empty.
        val energyMonitorEnabled = preferences.observeEnergyMonitor().first().isNotEmpty()
        val startText = dateTimeProvider.formatTime(start.toLocalTime(), startDayOffset)
        val endText = dateTimeProvider.formatTime(end.toLocalTime(), endDayOffset)
        val day = parseDay(dateTimeProvider, date)
        val dayText = dateTimeProvider.formatDay(day)
        val dateText = dateTimeProvider.formatDate(day)

        // A blank zone counts as none. The label reads the day, the range, then the zone.
        val timezone = task.timeZone?.takeIf { it.isNotBlank() }
        val timezoneBundle = timezone?.let {
            var range = dateTimeProvider.formatTime(startTime, startDayOffset)
            // At one minute or less, the label shows only the start time.
            if (duration > 1) {
                val localEnd = TimeMath.plusMinutes(Pair(startDayOffset, startTime), duration)
                range = "$range - ${dateTimeProvider.formatTime(localEnd.second, localEnd.first)}"
            }
            TimezoneBundle(it, dayText + ", " + range + " (" + clockProvider.formatTimeZone(it) + ")")
        }

        val energyInfo = EnergyMonitorViewEntity(energyMonitorEnabled, task.energy, energyPoints(task.energy, duration))
        // The arguments are positional, so their order must match the constructor. The two flags
        // built from null neighbours mark the day's first and last rows.
        return TimelineTaskViewEntity(
            task.id, TaskNameValue(task.title), task.type, task.icon, start, startTime, startText, startDayOffset, end,
            endTime, endText, endDayOffset, dayText, dateText, duration, date, task.sortOrder, task.isInbox,
            task.isAllDay, task.notes, task.color, subtasks, inProgress, remaining, hasGapBefore, hasGapAfter,
            highlighted, now, dateTimeProvider.formatTime(now), task.isRecurring(), task.completedAt, task.modifiedAt,
            previousTask == null, nextTask == null, energyInfo, task.isImported, timezoneBundle, null
        )
    }
}
