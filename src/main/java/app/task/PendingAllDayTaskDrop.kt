/*
 * Pairs a task id with the all-day slot index it is to be dropped at.
 */
package app.task

data class PendingAllDayTaskDrop(

    val taskId: String,

    val targetIndex: Int,
)
