/*
 * Turns a stored Task into the planner's result record for one day. toResultTask settles the day
 * first. It then decides whether the task has clock times, builds the start from that day plus the
 * task's start time, and adds the duration to get the end. The recurrence fields become the
 * planner's rule enums. The only state is the injected date provider.
 */
package app.events

import api.response.ChatGptResultTask
import api.response.RecurrenceDay
import api.response.RecurrenceRule
import api.response.RecurrenceType
import api.response.TaskType
import app.model.RecurringType
import app.model.Task
import app.tasks.floatToLocalTime
import app.time.DateTimeProvider
import org.joda.time.format.ISODateTimeFormat

/**
 * A task as the planner reads it. A recurring task on [day] gets the id "<task id>+<day>", which
 * MultiRoleAdapter.applyUpdate reads back; start and end are local times of that day.
 */
class ChatGptTaskMapper(private val dateTimeProvider: DateTimeProvider) {
    fun toResultTask(task: Task, day: String?): ChatGptResultTask {
        // A null day falls back to the task's own date, but the "+day" id suffix is added only
        // when a non-blank day was passed.
        val date = day ?: task.date
        // Inbox and all-day tasks, and those with a blank date, get null start and end.
        val timed = !task.isInbox && !task.isAllDay && date.isNotBlank()
        val start = if (timed) dateTimeProvider.parse(date).withTime(floatToLocalTime(task.startTime)) else null
        // Prints without an offset, e.g. a 90-minute task starting 09:00 ends at "…T10:30:00". The
        // zone travels separately in timeZone ("floating" when unset).
        val format = ISODateTimeFormat.dateHourMinuteSecond()
        return ChatGptResultTask(
            id = if (task.isRecurring() && !day.isNullOrBlank()) "${task.id}+$day" else task.id,
            isEditable = task.source.isNullOrBlank(),
            isDeleted = task.isDeleted,
            title = task.title,
            isCompleted = task.isCompleted(),
            notes = task.notes,
            subtasks = task.subtasks.map { it.title },
            source = task.source,
            taskType = if (task.isInbox) TaskType.INBOX else if (task.isAllDay) TaskType.ALL_DAY else TaskType.TIMED,
            start = start?.let { format.print(it) },
            end = start?.plusMinutes(task.duration)?.let { format.print(it) },
            timeZone = task.timeZone ?: "floating",
            day = date.ifBlank { null },
            duration = task.duration,
            energyPoints = task.energy.value,
            recurrenceRule = if (!task.isRecurring()) null else RecurrenceRule(
                when (task.recurrence) {
                    // This when has no else branch, so every RecurringType needs its own case
                    // here.
                    RecurringType.Daily -> RecurrenceType.day
                    RecurringType.Weekly -> RecurrenceType.week
                    RecurringType.Monthly -> RecurrenceType.month
                    RecurringType.Once -> RecurrenceType.none
                },
                task.recurrenceInterval,
                task.recurrenceStartDate,
                task.recurrenceEndDate.ifBlank { null },
                task.recurrenceWeekDays.map { RecurrenceDay.entries[it.ordinal] }.ifEmpty { null },
            ),
        )
    }
}
