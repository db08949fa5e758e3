package app.model

import org.joda.time.DateTime

/** The state of one subtask on one occurrence of a recurring task. */
data class SubtaskCompletion(
    val id: String,
    val subtaskId: String,
    val occurrenceId: String,
    val completedAt: DateTime?,
    val createdAt: DateTime,
    val modifiedAt: DateTime?,
    val isOptional: Boolean,
)
