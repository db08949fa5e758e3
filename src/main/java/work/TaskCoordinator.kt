/*
 * Turns the planner's task items into proposals, one item per call of toTaskChange. An item
 * without an identifier becomes a brand-new Task. An item with an identifier goes through
 * applyUpdate, which loads the stored task, places it on the requested recurring day and layers
 * the item's fields over it. Both paths take their date, times and zone from resolveTimedFields,
 * so an item is read the same way whether it creates or edits. Both lateinit fields must be set
 * before any call, and a proposal that changes nothing comes back already ACCEPTED.
 */
package work

import androidx.compose.runtime.mutableStateOf
import api.response.AiTaskProposal
import api.response.AiTaskStatus
import api.response.ApiFailure
import api.response.ChangeType
import api.response.IdNotFound
import api.response.InvalidTaskItemError
import api.response.MissingDateError
import api.response.MissingTimeError
import api.response.TaskItem
import api.response.TaskType
import api.response.TimedFields
import api.response.UpdateAction
import app.energy.EnergyLevel
import app.flow.TaskRepository
import app.model.RecurringType
import app.model.Subtask
import app.model.Task
import app.model.TaskAnswer
import app.model.TaskColor
import app.model.TaskMetadata
import app.model.TaskSymbol
import app.model.TaskType as TaskKind
import app.tasks.floatToLocalTime
import app.tasks.formatDateTime
import app.tasks.regenerate
import app.tasks.toFloatHours
import app.time.DateTimeProvider
import io.sentry.hints.i
import org.joda.time.DateTime
import org.joda.time.Minutes
import org.joda.time.format.ISODateTimeFormat

/**
 * Turns the planner's task results into proposals: a new task, or a stored task with the result's
 * changes. This is the proposal role that R8 merged into app.events.MultiRoleAdapter (there built
 * with the repository as primary and the clock as secondary); that class cannot be built (its
 * other roles are library internals), so the role stands here under the name the application
 * component gives it, with the task model's field names.
 */
class TaskCoordinator {
    /**
     * Read only by applyUpdate; calling it before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var databaseRepository: TaskRepository

    /**
     * Used for parsing days, stamping creation and completion times and dating subtasks, so every
     * public method needs it set first.
     */
    lateinit var dateTimeProvider: DateTimeProvider

    fun resolveTimedFields(item: TaskItem, task: Task?, recurringDay: String?): TimedFields {
        val dates = dateTimeProvider
        val startText = item.start
        // Only parseDateTime is used, which keeps the text's own offset, so the resulting local
        // times are those written in the item.
        var start: DateTime? = if (startText != null) parseDateTime(startText) else null
        val dateText = item.date
        // The item's own non-blank date always wins; only when it is missing does the chain below
        // pick a day from the parsed start, the task or the recurring day.
        val date: String? = if (dateText == null || dateText.isBlank()) {
            if (task == null && start != null) {
                formatDateTime(start)
            } else if (task != null) {
                if (task.isFlexible) {
                    if (start != null) formatDateTime(start) else ""
                } else if (!task.isRecurring()) {
                    task.date
                } else if (recurringDay == null || recurringDay.isBlank()) {
                    ""
                } else {
                    recurringDay
                }
            } else {
                // No task and no start: a recurrence's start date, else an empty day.
                item.recurrence?.startDate ?: ""
            }
        } else {
            dateText
        }
        // A missing start is rebuilt from the task's date plus its start time.
        if (start == null && task != null) {
            start = dates.parse(task.date).withTime(floatToLocalTime(task.startTime))
        }
        val endText = item.end
        var end: DateTime? = if (endText != null) parseDateTime(endText) else null
        if (end == null && task != null && start != null) {
            // For example, a rebuilt start of 9:00 with a duration of 90 gives an end of 10:30;
            // the rebuilt start from above feeds this step too.
            end = start.plusMinutes(task.duration)
        }
        // "floating" means no fixed time zone; the task's zone is used then.
        val zone = item.timeZone.takeIf { it != "floating" }
        // An item zone of null or "floating" both fall back to the task's zone, or null for a new
        // task.
        return TimedFields(date, start?.toLocalTime(), end?.toLocalTime(), zone ?: task?.timeZone)
    }

    /**
     * The identifier is "<task id>" or "<task id>+<recurring day>". Returns the stored task (on
     * that day) and the task with the item's changes applied.
     */
    suspend fun applyUpdate(item: TaskItem): Pair<Task, Task> {
        val identifier = item.identifier ?: throw InvalidTaskItemError
        val parts = identifier.split("+")
        if (identifier.contains("+") && parts.size <= 1) {
            throw ApiFailure.from(IllegalStateException("Invalid id from identifier"))
        }
        val id = parts[0]
        // "t1+d" gives id "t1" and day "d"; any text after a second "+" is ignored.
        val recurringDay = if (identifier.contains("+")) parts[1] else null
        var task = databaseRepository.getTask(id) ?: throw IdNotFound(id)
        if (recurringDay != null && !recurringDay.isBlank()) {
            // A recurring task stands on the requested day, with that day's completion.
            if (task.occurrences.any { it.date == recurringDay }) {
                // The occurrence is regenerated only when one is recorded for that day; otherwise
                // the task stays as loaded.
                task = task.regenerate(recurringDay)
            }
            if (task.isRecurring()) {
                // Re-dating a recurring task here is what lets the later date fallbacks see the
                // requested day.
                task = task.copy(date = recurringDay)
            }
        }
        val isImported = if (item.fromCalendar) true else task.isImported
        val completed = item.completed ?: task.isCompleted()
        val dates = dateTimeProvider
        // A calendar task accepts only the imported and completion changes.
        if (task.source == "calendar") {
            // Completing keeps an existing completedAt and only stamps now when there was none; a
            // false completion clears it.
            return Pair(task, task.copy(isImported = isImported, completedAt = if (completed) task.completedAt ?: dates.now(null) else null))
        }
        val notes = item.notes ?: task.notes
        // Tags replace the subtask list: a title that matches an existing subtask reuses the first
        // match, a new title gets a new subtask, unnamed subtasks are dropped, and null tags keep
        // the list unchanged.
        val subtasks = item.tags?.map { name ->
            task.subtasks.firstOrNull { it.title == name } ?: newSubtask(task.id, name)
        } ?: task.subtasks
        val energy = item.mood?.let { EnergyLevel.from(it) } ?: task.energy
        val rule = item.recurrence
        val recurrence = rule?.repeatType() ?: task.recurrence
        val interval = rule?.interval ?: task.recurrenceInterval
        val weekDays = rule?.weekdays() ?: task.recurrenceWeekDays
        val recurrenceStart = rule?.startDate ?: task.recurrenceStartDate
        // The anchor is the day of month of the recurrence start, e.g. 15 for a start on the 15th;
        // without a rule the stored anchor stays.
        val recurrenceAnchor = if (rule != null) dates.parse(recurrenceStart).dayOfMonth else task.recurrenceAnchor
        val recurrenceEnd = rule?.endDate ?: task.recurrenceEndDate
        val type = item.type
        var updated = task
        // A flexible task with no type in the item keeps its timing.
        if (type != null || !updated.isFlexible) {
            val timing = resolveTimedFields(item, task, recurringDay)
            val start = timing.start
            val end = timing.end
            val date = timing.date
            updated = when (type) {
                TaskType.TIMED -> {
                    if (start == null || end == null || date == null) throw MissingTimeError
                    // Duration is the minutes between the two local times, e.g. 13:00 to 14:15
                    // gives 75.
                    task.copy(
                        startTime = start.toFloatHours(),
                        duration = Minutes.minutesBetween(start, end).minutes,
                        date = date,
                        isFlexible = false,
                        isAllDay = false,
                        isInbox = false,
                        timeZone = timing.timeZone,
                    )
                }
                TaskType.ALL_DAY -> {
                    if (date == null || date.isBlank()) throw MissingDateError
                    // Start time and duration are kept as stored; only the day and flags change.
                    task.copy(date = date, isAllDay = true, isInbox = false)
                }
                null -> {
                    // Only a null resolved date falls back; a stored empty date then takes the
                    // recurring day for a recurring task.
                    val day = date ?: task.date.ifEmpty {
                        if (!task.isRecurring() || recurringDay == null || recurringDay.isBlank()) "" else recurringDay
                    }
                    task.copy(
                        startTime = start?.toFloatHours() ?: task.startTime,
                        duration = if (start != null && end != null) Minutes.minutesBetween(start, end).minutes else task.duration,
                        date = day,
                        timeZone = timing.timeZone ?: task.timeZone,
                    )
                }
                // Inbox drops the day and ignores the resolved times; the item's duration is used
                // when given.
                TaskType.INBOX -> task.copy(duration = item.duration ?: task.duration, isFlexible = true, isInbox = true, date = "")
            }
        }
        // These fields apply on top of whichever timing branch ran, so title, notes, recurrence,
        // energy and subtasks change for every type.
        val result = updated.copy(
            isImported = isImported,
            title = item.title ?: task.title,
            notes = notes,
            recurrence = recurrence,
            recurrenceInterval = interval,
            recurrenceStartDate = recurrenceStart,
            recurrenceEndDate = recurrenceEnd,
            recurrenceAnchor = recurrenceAnchor,
            recurrenceWeekDays = weekDays,
            completedAt = if (completed) task.completedAt ?: dates.now(null) else null,
            isDeleted = item.isDeleted ?: task.isDeleted,
            energy = energy,
            subtasks = subtasks,
        )
        // The first element is the task as loaded and re-dated, before the item's changes.
        return Pair(task, result)
    }

    /**
     * A new task when the item has no identifier, otherwise the item applied to the stored task.
     * A change that changes nothing is ACCEPTED at once.
     */
    suspend fun toTaskChange(item: TaskItem, color: TaskColor?): Pair<String?, AiTaskProposal> {
        val identifier = item.identifier
        // A blank identifier also counts as a new task.
        val change = if (identifier == null || identifier.isBlank()) {
            val title = item.title ?: throw InvalidTaskItemError
            val type = item.type ?: throw InvalidTaskItemError
            // A new task needs a title and a type, and a calendar item can never create one.
            if (item.fromCalendar) throw InvalidTaskItemError
            val id = i.m()
            val dates = dateTimeProvider
            val timing = resolveTimedFields(item, null, null)
            val start = timing.start
            val end = timing.end
            if (type == TaskType.TIMED && (start == null || end == null)) throw MissingTimeError
            val date = timing.date
            if (type == TaskType.ALL_DAY && (date == null || date.isBlank())) throw MissingDateError
            // For INBOX without a duration this is 0; ALL_DAY is always 0.
            val duration = when (type) {
                TaskType.TIMED -> Minutes.minutesBetween(start, end).minutes
                TaskType.ALL_DAY -> 0
                TaskType.INBOX -> item.duration ?: 0
            }
            val rule = item.recurrence
            // The rule's start is parsed once and yields both the stored start day and the anchor,
            // e.g. the 15th gives 15.
            val recurrenceStart = rule?.let { dates.parse(it.startDate) }
            // An inbox task gets an empty day whatever the timing says, and its subtasks follow
            // the tags' order, each pointing at the new id.
            val task = Task(
                id, dates.now(null), null, false, null, "", TaskKind.Normal, title, TaskSymbol.Default, false,
                start?.toFloatHours() ?: 0f, null, duration, if (type == TaskType.INBOX) "" else date ?: "",
                type == TaskType.INBOX, type == TaskType.ALL_DAY, item.notes ?: "", color ?: TaskColor.parse(""),
                rule?.repeatType() ?: RecurringType.Once, rule?.interval ?: 1,
                recurrenceStart?.let { formatDateTime(it) } ?: "", rule?.endDate ?: "", recurrenceStart?.dayOfMonth ?: 0,
                rule?.weekdays() ?: emptyList(), if (item.completed == true) dates.now(null) else null, false,
                emptyList(), item.mood?.let { EnergyLevel.from(it) } ?: EnergyLevel.Neutral, timing.timeZone, null,
                false, type == TaskType.INBOX, null, item.tags.orEmpty().map { newSubtask(id, it) }, emptyList(),
                emptyList(), TaskMetadata(),
            )
            // A new task has no stored copy and no update scope yet.
            Pair(id, AiTaskProposal(id, task, mutableStateOf(null), item, null, color))
        } else {
            val (stored, updated) = applyUpdate(item)
            val scope = when (item.updateAction) {
                null -> null
                UpdateAction.ONLY_THIS -> TaskAnswer.OnlyThis
                UpdateAction.ALL_FUTURE -> TaskAnswer.ThisAndFollowing
                UpdateAction.ALL -> TaskAnswer.All
            }
            // The key is the full identifier, including any "+day", while the proposal carries the
            // stored task's id.
            Pair(identifier, AiTaskProposal(stored.id, updated, mutableStateOf(scope), item, stored, color))
        }
        // Only UNCHANGED is overridden; every other change keeps the status the proposal was built
        // with.
        val result = change.second
        return Pair(
            change.first,
            AiTaskProposal.withStatus(
                result,
                if (result.changeKind() == ChangeType.UNCHANGED) AiTaskStatus.ACCEPTED else result.status,
            ),
        )
    }

    /** A day or a moment of the planner, in its own offset or else in the device's zone. */
    private fun parseDateTime(text: String): DateTime =
        ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(text)

    /**
     * Each new subtask is stamped with the current time.
     */
    private fun newSubtask(taskId: String, title: String) =
        Subtask(i.m(), taskId, title, createdAt = dateTimeProvider.now(null))
}
