package app.model

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * What differs on one day of a recurring task: completion, skip, a replacing one-off task, its
 * place in the day and the completions of its subtasks.
 */
data class TaskOccurrence(
    val id: String,
    val createdAt: DateTime,
    val modifiedAt: DateTime?,
    val remoteRevision: String,
    val localRevision: String,
    val isTaskDeleted: Boolean,
    val taskId: String,
    val date: String,
    val sortOrder: Int?,
    val isSkipped: Boolean,
    val replacementTaskId: String?,
    val completedAt: DateTime?,
    val subtaskCompletions: List<SubtaskCompletion>,
    val metadata: OccurrenceMetadata,
) {
    fun touched(): TaskOccurrence = copy(modifiedAt = DateTime.now(DateTimeZone.UTC))
}
