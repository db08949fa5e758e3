/*
 * Turns each AI response emitted by a flow into a planner list item and appends it to the view
 * model's shared planner state. Chat messages map to one item type per message kind. Tasks become
 * TaskViewAction items carrying formatted start and end times for the task and for any related
 * task. The state change goes through MutableStateFlow.update, so it is atomic against other
 * writers. A loading or error state is replaced by fresh PlannerData seeded with the prompt and
 * energy flag, while existing PlannerData keeps accumulating items in emission order.
 */
package app.telrovel

import app.assistant.AiChatMessageType
import app.assistant.AiMessageResponse
import app.assistant.AiResponse
import app.assistant.AiTaskResponse
import app.assistant.AiTaskStatus
import app.plannerui.AiTaskData
import app.plannerui.AiTimeInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collects emitted AI responses and appends them to the current planner state.
 */
class PromptCollector(
    private val viewModel: TelroVelViewModel,
    scope: CoroutineScope,
    private val prompt: String,
    private val recurring: Boolean,
) : FlowCollector<AiResponse> {
    override suspend fun emit(value: AiResponse) {
        val action: AiResponseItem = when (val r = value) {
            is AiMessageResponse -> {
                val msg = r.message
                // The when has no else branch, so each AiChatMessageType value maps to exactly one
                // item type, and ERROR becomes PromptSourceSecond.
                when (msg.message.kind) {
                    AiChatMessageType.INFO -> InfoItem(msg.id, msg.message.text)
                    AiChatMessageType.ERROR -> PromptSourceSecond(msg.id, msg.message.text)
                    AiChatMessageType.REASONING -> ReasoningItem(msg.id, msg.message.text)
                }
            }

            is AiTaskResponse -> {
                // The mapper supplies both the scheduler that computes the due time and the
                // provider that formats dates and times.
                val mapper = viewModel.aiTaskUiMapper
                val task = r.task.task
                // Time info exists only for a timed task with a day; otherwise it is null. The end
                // is due plus duration minutes, e.g. 23:30 plus 60 gives 00:30 the next day, so
                // the end date is formatted separately.
                val primaryInfo = if (task.date.isNotBlank() && !task.isAllDay) {
                    mapper.taskScheduler.computeDueTime(task, task.date).let { due ->
                        val dueTimeEnd = due.plusMinutes(task.duration)
                        // Arguments go in the order duration, start date, start time, end date,
                        // end time.
                        AiTimeInfo(
                            task.duration,
                            mapper.dateTimeProvider.formatDate(due),
                            mapper.dateTimeProvider.formatTime(due),
                            mapper.dateTimeProvider.formatDate(dueTimeEnd),
                            mapper.dateTimeProvider.formatTime(dueTimeEnd),
                        )
                    }
                } else null
                // relatedTask is optional; warningInfo is null when it is absent or not timed,
                // and otherwise uses the same calculation.
                val warning = r.task.relatedTask
                // The null check comes first so the later reads of warning are smart-cast to
                // non-null.
                val warningInfo = if (warning != null && warning.date.isNotBlank() && !warning.isAllDay) {
                    mapper.taskScheduler.computeDueTime(warning, warning.date).let { due ->
                        val dueTimeEnd = due.plusMinutes(warning.duration)
                        AiTimeInfo(
                            warning.duration,
                            mapper.dateTimeProvider.formatDate(due),
                            mapper.dateTimeProvider.formatTime(due),
                            mapper.dateTimeProvider.formatDate(dueTimeEnd),
                            mapper.dateTimeProvider.formatTime(dueTimeEnd),
                        )
                    }
                } else null
                // The item's id is the response id, not the task's, and that id is what may become
                // selectedTaskId below.
                TaskViewAction(r.id, AiTaskData(r.task, primaryInfo, warningInfo))
            }
        }
        // update re-runs this lambda if another writer changes the state first, so it only builds
        // values. An existing selection is kept. Otherwise only a task item whose state is PENDING
        // becomes selected, and message items never select anything. For example, with nothing
        // selected, a PENDING task response "r1" selects "r1", and a later PENDING "r2" leaves
        // "r1" selected. Leaving a loading or error state yields PlannerData that is still
        // loading, not a first submission, and holds only this item.
        viewModel.plannerStateRef.update { curr ->
            when (curr) {
                is PlannerData -> curr.copy(
                    selectedTaskId = curr.selectedTaskId ?: (action as? TaskViewAction)
                        ?.takeIf { it.taskDetails.task.state == AiTaskStatus.PENDING }
                        ?.id,
                    aiResponses = curr.aiResponses + action
                )

                is LoadingScreenState -> PlannerData(
                    isLoading = true,
                    isFirstSubmission = false,
                    selectedTaskId = (action as? TaskViewAction)
                        ?.takeIf { it.taskDetails.task.state == AiTaskStatus.PENDING }
                        ?.id,
                    prompt = prompt,
                    aiResponses = listOf(action),
                    isEnergyLevelEnabled = recurring
                )

                is ErrorState -> PlannerData(
                    isLoading = true,
                    isFirstSubmission = false,
                    selectedTaskId = (action as? TaskViewAction)
                        ?.takeIf { it.taskDetails.task.state == AiTaskStatus.PENDING }
                        ?.id,
                    prompt = prompt,
                    aiResponses = listOf(action),
                    isEnergyLevelEnabled = recurring
                )
            }
        }
    }
}
