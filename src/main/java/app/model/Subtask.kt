package app.model

import org.joda.time.DateTime

/** A checklist item of a task, kept in its list by position. */
data class Subtask(
    val id: String,
    val taskId: String,
    val title: String,
    val position: Int = 0,
    val createdAt: DateTime,
    val completedAt: DateTime? = null,
    val modifiedAt: DateTime? = null,
    val isOptional: Boolean = false,
)
