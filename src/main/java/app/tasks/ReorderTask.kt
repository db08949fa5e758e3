/*
 * Task action: a task id plus two independent flags for creation and timeline moves.
 */
package app.tasks

internal data class ReorderTask(
    val taskId: String,
    val isCreatingNewTask: Boolean,
    val isMoveToTimeline: Boolean,
) : TaskAction()
