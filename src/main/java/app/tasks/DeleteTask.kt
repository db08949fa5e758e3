/*
 * Task action naming a task by id, with the TaskAnswer given.
 */
package app.tasks

import app.model.TaskAnswer

internal data class DeleteTask(val taskId: String, val answer: TaskAnswer) : TaskAction()
