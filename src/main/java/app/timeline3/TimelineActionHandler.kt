package app.timeline3

import app.glance.util.TaskEvent
import kotlinx.coroutines.flow.update
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import util.dateTimeOf
import util.dayKeyOf
import util.minutesSinceDayStart

class TimelineActionHandler(
    private val action: TaskEvent,
    private val viewModel: TimelineViewModel,
) {
    suspend fun handle() {
        // These two actions are not logged; every other action is logged before it is handled.
        when (action) {
            is RefreshCurrentTime -> {}
            is DragTask -> {}
            else -> viewModel.logger.a("Dispatch action: $action", "TimelineViewModel")
        }

        // Any action without a branch here throws NoWhenBranchMatchedException.
        when (action) {
            is SelectDay -> {
                viewModel.selectDay(action.day.date)
            }

            is IconUpdated -> {
                viewModel.clearSelection()
            }

            is OpenTaskDetails -> {
                viewModel.showEventEditor(action.task)
            }

            is OpenEditor -> {
                viewModel.dialogState.update { EditorAction }
            }

            is OpenTaskEditor -> {
                viewModel.dialogState.update { EditTaskState }
            }

            is CloseEditor -> {
                viewModel.dialogState.update { CloseDialog }
            }

            is DismissDialog -> {
                viewModel.dialogState.update { NoDialog }
            }

            is ShowDailyEnergyLevelPickerAction -> {
                viewModel.dialogState.update { ShowDailyEnergyLevelPicker(action.data) }
            }

            is HideTask -> {
                val task = action.task
                if (task.isRecurring) {
                    // recurring tasks are hidden according to the chosen scope; the last one changes nothing
                    when (action.scope.ordinal) {
                        0 -> viewModel.hideOccurrence(task)
                        1 -> viewModel.hideFollowingOccurrences(task)
                        2 -> viewModel.hideAllOccurrences(task)
                        3 -> Unit
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    viewModel.removeTask(task)
                }
            }

            is DuplicateTask -> {
                viewModel.duplicateTask(action.task)
            }

            is CompleteTask -> {
                // Checking a task stamps the UTC time; unchecking passes null.
                var completedAt: DateTime? = null
                if (action.isCompleted) {
                    completedAt = viewModel.dateTimeProvider.now(DateTimeZone.UTC)
                }
                val task = action.task
                if (task.isRecurring) {
                    // A recurring completion is recorded against the selected day, not against the
                    // current date.
                    viewModel.completeRecurringTask(task, dayKeyOf(viewModel.timeSelection.current()), completedAt)
                } else {
                    viewModel.completeTask(task, completedAt)
                }
            }

            is CompleteSubtask -> {
                viewModel.toggleTaskCompleted(action.subtask, action.isCompleted)
            }

            is SelectDayAction -> {
                val selectedTime = dateTimeOf(viewModel.dateTimeProvider, action.millis)
                viewModel.timeSelection.state.value = selectedTime
            }

            is RefreshCurrentTime -> {
                val uiState = viewModel.uiState
                // The selection follows the clock only while the shown timeline day is today, so a
                // viewed past or future day stays put.
                if (uiState.value is TimelineUiState.Timeline) {
                    val timeline = uiState.value as TimelineUiState.Timeline
                    val now = viewModel.dateTimeProvider.now(null)
                    val today = dayKeyOf(now)
                    if (timeline.day == today) {
                        viewModel.timeSelection.state.value = now
                    }
                }
            }

            is UpdateDailyEnergyPoints -> {
                viewModel.syncDayEvents(action.day, action.points)
            }

            is DragTask -> {
                val dragged = action.task
                val task = com.google.android.gms.internal.play_billing.r0_2.f0(dragged)
                val startTime = action.startTime
                // The end is the start plus the duration in minutes. For example, 09:30 plus 45
                // gives 10:15.
                val endTime = startTime.plusMinutes(dragged.duration)
                val day = action.day
                // Minutes are counted from the start of the given day and feed the time labels.
                val startMinutes = minutesSinceDayStart(startTime, day)
                val endMinutes = minutesSinceDayStart(endTime, day)
                val dateTimeProvider = viewModel.dateTimeProvider
                val startLabel = dateTimeProvider.formatTime(
                    startTime,
                    startMinutes
                )
                val endLabel = dateTimeProvider.formatTime(
                    endTime,
                    endMinutes
                )
                // The preview entry replaces the previous value instead of being added to it.
                viewModel.selectedDayTasks.update {
                    AddSubtaskEntry(
                        task,
                        startTime,
                        startLabel,
                        endTime,
                        endLabel
                    )
                }
            }

            is DropTask -> viewModel.moveTask(
                action.type,
                action.task,
                action.day,
                action.time,
                action.minutes,
                action.position,
                action.scope
            )

            is ChangeTimeRange -> viewModel.updateEventRecurrence(
                action.type,
                action.task,
                action.day,
                action.time,
                action.minutes
            )

            is UpdateRecurringTask -> {
                viewModel.clearSelection()
                val type = action.type
                val task = action.task
                val day = action.day
                val position = action.position
                val minutes = action.minutes
                // This uses the same ordinal order as hiding; the last scope only resets the
                // dialog.
                when (action.scope.ordinal) {
                    0 -> viewModel.updateSingleOccurrence(type, task, day, day, minutes, position)
                    1 -> viewModel.updateFollowingOccurrences(type, task, day, minutes, position)
                    2 -> viewModel.updateAllOccurrences(type, task, day, position)
                    3 -> viewModel.resetDialog()
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

}
