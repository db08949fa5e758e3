package entities

/** A row of "recurring_occurrences": one day of a recurring task. */
data class TaskOptionEntity(
    val id: String,
    val createdAt: String,
    val modifiedAt: String?,
    val remoteRevision: String,
    val localRevision: String,
    val isTaskDeleted: Boolean,
    val taskId: String,
    val date: String,
    val sortOrder: Int?,
    val isSkipped: Boolean,
    val replacementTaskId: String?,
    val completedAt: String?,
    val metadata: String,
)
