/*
 * Task action with a target id; draggingTaskId may be null.
 */
package app.tasks

data class OnDragTask(val targetId: String, val draggingTaskId: String?) : TaskAction()
