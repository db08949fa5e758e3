/*
 * Task action pairing a task id with an accepted or declined answer.
 */
package app.tasks

internal data class MoveRecurringTask(val taskId: String, val accepted: Boolean) : TaskAction()
