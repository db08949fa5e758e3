package entities

/** A row of "subtasks". */
data class TaskLinkEntity(
    val id: String,
    val taskId: String,
    val title: String,
    val position: Int,
    val createdAt: String,
    val completedAt: String?,
    val modifiedAt: String?,
    val isOptional: Boolean,
)
