/*
 * Planner action carrying an AI task and an answer, possibly null.
 */
package app.telrovel

import app.assistant.AiTask
import app.model.TaskAnswer

data class UpdateRecurringTaskWithAnswer(
    val aiTask: AiTask,
    val answer: TaskAnswer?
) : PlannerAction
