/*
 * Defines the action that removes a task together with its answer and day.
 */
package app.telrovel

import app.model.Task
import app.model.TaskAnswer

internal data class DeleteTask(
    val task: Task,
    val answer: TaskAnswer,
    val day: String,
) : PlannerAction
