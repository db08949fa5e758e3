/*
 * Describes one subtask of a task, placed by orderIndex; it counts as completed whenever
 * completedAt is set.
 */
package app.timeline3

import org.joda.time.DateTime

data class SubtaskViewEntity(
    val id: String,
    val taskId: String,
    val title: String,
    val orderIndex: Int,
    val createdAt: DateTime,
    val completedAt: DateTime?,
    val modifiedAt: DateTime?,
) {
    val isCompleted: Boolean
        get() = completedAt != null
}
