/*
 * Defines the action that stores a task as the pending AI task.
 */
package app.telrovel

import app.model.Task

internal data class SavePendingAiTask(
    val pendingTask: Task,
) : PlannerAction
