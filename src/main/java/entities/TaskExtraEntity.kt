package entities

/** A row of "recurring_subtask_occurrences": a subtask's state on one occurrence. */
data class TaskExtraEntity(
    val id: String,
    val subtaskId: String,
    val occurrenceId: String,
    val completedAt: String?,
    val createdAt: String,
    val modifiedAt: String?,
    val isOptional: Boolean,
)
