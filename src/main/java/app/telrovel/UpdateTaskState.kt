/*
 * Planner action that sets the task with id to state.
 */
package app.telrovel

import app.assistant.AiTaskStatus

data class UpdateTaskState(val id: String, val state: AiTaskStatus) : PlannerAction
