/*
 * Picks a start time on a given date for a task of a given length by measuring the gaps between
 * that day's tasks. Tasks are read once from the repository, and recurring ones are rebuilt for
 * the date and checked by AlertBlock. Completed, archived and all-day tasks are dropped, and the
 * rest are ordered by startTime. Each task then yields a slot whose end is the next task's start;
 * for the last task the end comes from the current clock. For other dates the first long-enough
 * slot wins, while today's choice must also fit after the current quarter hour.
 */
package app.editor

import app.alert.AlertBlock
import app.flow.TaskRepository
import app.subscription.OccurrenceResolver
import app.task2.TaskScheduler
import app.tasks.floatToLocalTime
import app.tasks.formatDateTime
import app.tasks.regenerate
import app.tasks.roundToInterval
import app.time.DateTimeProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.joda.time.LocalTime
import org.joda.time.Minutes
import org.joda.time.I
import org.joda.time.g
import org.joda.time.h
import org.joda.time.i
import org.joda.time.m
import org.joda.time.n
import org.joda.time.p
import org.joda.time.r
import org.joda.time.t
import org.joda.time.u
import org.joda.time.v
import org.joda.time.w

/**
 * taskSource supplies the tasks, settings is handed to AlertBlock and provides its dispatcher, and
 * timeSource computes each task's due time.
 */
class AvailableTimeFinder(
  private val taskSource: TaskRepository,
  private val settings: OccurrenceResolver,
  private val dateTimeProvider: DateTimeProvider,
  private val timeSource: TaskScheduler,
) {

  /**
   * Finds the start of a free slot on [date] that fits [durationMinutes],
   * rounded to 15 minutes.
   */
  suspend fun findFreeTime(
    date: String,
    durationMinutes: Int,
  ): LocalTime {
    // Recurring tasks are regenerated for the date. They are dropped if AlertBlock disallows them
    // or they are deleted, archived or in the inbox.
    val tasks = taskSource
      .getTasksForDays(listOf(date))
      .first()
      .mapNotNull { storedTask ->
        when {
          storedTask.isRecurring() -> {
            val occurrence = storedTask.regenerate(date)
            // An empty end date falls back to the requested date.
            val day = occurrence.recurrenceEndDate.ifEmpty { date }
            val weekDays = occurrence.recurrenceWeekDays.map { it.ordinal }
            // The AlertBlock check runs on settings.dispatcher; mapNotNull on a List is inline, so
            // this suspending call is allowed inside it.
            val allowed = withContext(settings.dispatcher) {
              AlertBlock(
                occurrence.recurrence,
                storedTask.recurrenceStartDate.ifEmpty { storedTask.date },
                date,
                settings,
                day,
                occurrence.recurrenceInterval,
                weekDays,
              ).allow()
            }
            if (!allowed) null
            else if (occurrence.isDeleted || occurrence.isArchived || occurrence.isInbox) null
            else occurrence
          }
          else -> storedTask
        }
      }
      .filterNot { t ->
        t.isArchived || t.isCompleted() || t.isAllDay
      }
      .sortedBy { it.startTime }
    // Slots follow the startTime order of tasks, so the first match below is the earliest gap.
    val ranges = mutableListOf<TimeSlot>()

    if (tasks.isNotEmpty()) {
      tasks.forEachIndexed { i, task ->
        val start = timeSource
          .computeDueTime(task, date)
          .p(task.duration)
          .r()
        // Every task but the last ends its slot at the next task's startTime, a float that
        // floatToLocalTime converts. The slot length is the whole minutes between the two times.
        if (i < tasks.lastIndex) {
          val end = floatToLocalTime(tasks[i + 1].startTime)
          if (end.g(start))
            ranges.add(
              TimeSlot(start, end, Minutes.minutesBetween(start, end).minutes),
            )
        } else {
          // The last task's slot end is taken from the device's current local time, not from the
          // date argument.
          val currentHour = LocalTime().r()
          val nextHour = currentHour.n.p(currentHour.m.m())
          val base = currentHour.m
          val end = base.v(currentHour.n.I(nextHour, base.m()))
          if (end.g(start))
            ranges.add(
              TimeSlot(start, end, Minutes.minutesBetween(start, end).minutes),
            )
        }
      }
    }

    val today = dateTimeProvider.now(null)

    val nearestQuarter = roundToInterval(today.r(), 15)

    // The date is treated as today only when it matches formatDateTime's output exactly.
    val todayStr = formatDateTime(today)

    val isToday = todayStr == date

    // For another day the first slot at least durationMinutes long is used. For example, with
    // slots of 20 and 45 minutes and a request for 30, the 45-minute slot's start is used, rounded
    // to 15 minutes.
    if (!isToday) {
      return ranges
        .firstOrNull { it.duration >= durationMinutes }
        ?.let { roundToInterval(it.start, 15) }
        ?: LocalTime().u().w()
    }

    // If no slot fits after the current quarter, the result falls back to the last slot's rounded
    // end; ranges is non-empty here, so last() cannot throw.
    return if (ranges.isNotEmpty()) {
      val slot = ranges
        .filter { it.duration >= durationMinutes }
        .firstOrNull {
          it.end.g(nearestQuarter) &&
            (nearestQuarter.t(durationMinutes).h(it.end) ||
              nearestQuarter.t(durationMinutes).i(it.end))
        }

      slot?.start?.let {
        if (it.h(nearestQuarter)) nearestQuarter
        else roundToInterval(it, 15)
      }
        ?: roundToInterval(ranges.last().end, 15)
    } else {
      // With no slots at all, today's answer is simply the current time rounded to 15 minutes.
      nearestQuarter
    }
  }
}
