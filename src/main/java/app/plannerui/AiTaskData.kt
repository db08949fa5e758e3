package app.plannerui

import api.response.AiTaskProposal
import app.task2.TaskScheduler
import app.time.DateTimeProvider

/** A proposal as its card shows it, with the times of the task and of the task it changes. */
data class AiTaskData(val proposal: AiTaskProposal, val timeInfo: AiTimeInfo?, val originalTimeInfo: AiTimeInfo?) {
    val task: AiTaskProposal get() = proposal
    val aiTask: AiTaskProposal get() = proposal
}

/** Duration in minutes and the formatted start and end (the end may fall on the next day). */
data class AiTimeInfo(
    val duration: Int,
    val startDate: String,
    val startTime: String,
    val endDate: String,
    val endTime: String,
)

/** What a card needs to show the times of a proposed task. */
class AiTaskUiMapper(val taskScheduler: TaskScheduler, val dateTimeProvider: DateTimeProvider)
