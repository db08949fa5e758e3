/*
 * Task action naming a task by id, with a completion flag.
 */
package app.tasks

internal data class CompleteTask(val taskId: String, val isCompleted: Boolean) : TaskAction()
