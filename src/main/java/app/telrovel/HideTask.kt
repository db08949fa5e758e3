/*
 * Defines the action that asks the view model to hide a task.
 */
package app.telrovel

import app.model.Task

internal data class HideTask(val task: Task) : PlannerAction
