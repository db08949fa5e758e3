package app.telrovel

import api.response.AiTask
import app.model.TaskAnswer

/**
 * Accepts an AI change; saveAnswer may be null and is passed through unchanged.
 */
internal data class AcceptChange(
    val aiTask: AiTask,
    val saveAnswer: TaskAnswer?,
) : PlannerAction
