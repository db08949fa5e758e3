/*
 * Converts tasks, subtasks, alerts, occurrences and subtask completions between the app model and
 * the database entities, with one method each way per kind. Writing turns instants into UTC ISO
 * text through text, lists into JSON arrays and metadata into JSON objects; reading parses them
 * back through time and map. toTask and toOccurrence also map the alert, subtask and completion
 * rows that come joined with them, so callers pass the joined rows, not the bare entity.
 */
package app.mapping

import app.database.OccurrenceWithCompletions
import app.database.TaskWithRelations
import app.energy.EnergyLevel
import app.model.AlertType
import app.model.OccurrenceMetadata
import app.model.RecurringType
import app.model.Subtask
import app.model.SubtaskCompletion
import app.model.Task
import app.model.TaskAlert
import app.model.TaskColor
import app.model.TaskMetadata
import app.model.TaskOccurrence
import app.model.TaskSymbol
import app.model.TaskType
import app.model.WeekDay
import entities.AlertEntity
import entities.TaskEntity
import entities.TaskExtraEntity
import entities.TaskLinkEntity
import entities.TaskOptionEntity
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime
import org.json.JSONArray
import org.json.JSONObject

/**
 * Maps the task model to the rows of the structured database and back. Instants are stored as
 * ISO text in UTC, times of day as "HH:mm", lists and maps as JSON.
 */
class TaskMapper {

    /**
     * The icon is stored as "name:code", so name "star" with code "e838" is stored as "star:e838".
     * Week days are stored by constant name, for example ["Monday","Friday"]. The !! on createdAt
     * holds because text returns null only for null input.
     */
    fun toTaskRecord(task: Task): TaskEntity = with(task) {
        TaskEntity(
            id, text(createdAt)!!, text(modifiedAt), isArchived, remoteRevision, localRevision, type.value, title,
            "${icon.name}:${icon.code}", hasAlarm, startTime, sortOrder, duration, date, isInbox, isAllDay, notes,
            color.value, recurrence.value, recurrenceInterval, recurrenceStartDate, recurrenceEndDate,
            recurrenceAnchor, JSONArray(recurrenceWeekDays.map { it.name }).toString(), text(completedAt), isDeleted,
            energy.value, timeZone, alertSound, isImported, isFlexible, source, JSONArray(links).toString(),
            JSONObject(metadata.values).toString(),
        )
    }

    fun toTask(rows: TaskWithRelations): Task = with(rows.task) {
        // Each stored entry must be a WeekDay constant name; valueOf throws on any other string,
        // and a column that is not a JSON array makes JSONArray throw.
        val weekDays = JSONArray(recurrenceWeekDays).let { array -> List(array.length()) { WeekDay.valueOf(array.getString(it)) } }
        // The symbol splits at its first colon; text with no colon becomes the whole name with an
        // empty code. Unknown type, colour and recurrence values fall back to Normal, the Day
        // preset and Once. Occurrences are not read here and stay empty.
        Task(
            id, time(createdAt)!!, time(modifiedAt), isHidden, remoteRevision, localRevision, TaskType.from(type), title,
            TaskSymbol(symbol.substringBefore(':'), symbol.substringAfter(':', "")), hasAlarm, startTime, sortOrder,
            duration, day, isInInbox, isAllDay, notes, TaskColor.parse(color), RecurringType.from(recurrenceType),
            recurrenceInterval, recurrenceStartDate, recurrenceEndDate, recurrenceAnchor, weekDays, time(completedAt),
            isDeleted, rows.alerts.map(::toAlert), EnergyLevel.from(energyLevel), timeZone, alertSound, isImported,
            isFlexible, source, rows.subtasks.map(::toSubtask), emptyList(),
            JSONArray(links).let { array -> List(array.length()) { array.getString(it) } },
            TaskMetadata(map(metadata)),
        )
    }

    fun toSubtaskEntity(subtask: Subtask): TaskLinkEntity = with(subtask) {
        TaskLinkEntity(id, taskId, title, position, text(createdAt)!!, text(completedAt), text(modifiedAt), isOptional)
    }

    fun toSubtask(entity: TaskLinkEntity): Subtask = with(entity) {
        Subtask(id, taskId, title, position, time(createdAt)!!, time(completedAt), time(modifiedAt), isOptional)
    }

    fun toAlertEntity(alert: TaskAlert): AlertEntity = with(alert) {
        // Only the time of day is kept, as "HH:mm" (09:30 for half past nine), so seconds are
        // dropped; no time stores null.
        AlertEntity(id, taskId, type.value, offset, time?.toString("HH:mm"))
    }

    fun toAlert(entity: AlertEntity): TaskAlert = with(entity) {
        // Reads the "HH:mm" text back; an unknown type value becomes None.
        TaskAlert(id, taskId, AlertType.from(type), offset, time?.let { LocalTime.parse(it) })
    }

    fun toOccurrenceEntity(occurrence: TaskOccurrence): TaskOptionEntity = with(occurrence) {
        TaskOptionEntity(
            id, text(createdAt)!!, text(modifiedAt), remoteRevision, localRevision, isTaskDeleted, taskId, date,
            sortOrder, isSkipped, replacementTaskId, text(completedAt), JSONObject(metadata.values).toString(),
        )
    }

    fun toOccurrence(rows: OccurrenceWithCompletions): TaskOccurrence = with(rows.occurrence) {
        // The occurrence's subtask completions come from the joined rows, one per completion
        // entity.
        TaskOccurrence(
            id, time(createdAt)!!, time(modifiedAt), remoteRevision, localRevision, isTaskDeleted, taskId, date,
            sortOrder, isSkipped, replacementTaskId, time(completedAt), rows.completions.map(::toCompletion),
            OccurrenceMetadata(map(metadata)),
        )
    }

    fun toCompletionEntity(completion: SubtaskCompletion): TaskExtraEntity = with(completion) {
        TaskExtraEntity(id, subtaskId, occurrenceId, text(completedAt), text(createdAt)!!, text(modifiedAt), isOptional)
    }

    fun toCompletion(entity: TaskExtraEntity): SubtaskCompletion = with(entity) {
        SubtaskCompletion(id, subtaskId, occurrenceId, time(completedAt), time(createdAt)!!, time(modifiedAt), isOptional)
    }

    /**
     * Converts to UTC before formatting, so 10:00 at +02:00 is stored as 08:00 UTC text; null
     * stays null.
     */
    private fun text(value: DateTime?): String? = value?.withZone(DateTimeZone.UTC)?.toString()

    /**
     * Accepts ISO text with any offset and returns the instant in UTC; text that is not ISO
     * throws.
     */
    private fun time(value: String?): DateTime? = value?.let { DateTime.parse(it).withZone(DateTimeZone.UTC) }

    /**
     * Every key of the JSON object becomes a map entry; "{}" gives an empty map.
     */
    private fun map(json: String): Map<String, String> =
        JSONObject(json).let { obj -> obj.keys().asSequence().associateWith { obj.getString(it) } }
}
