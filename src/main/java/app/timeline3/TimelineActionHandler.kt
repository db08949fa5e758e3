/*
 * Carries out one timeline action against the view model. handle first logs the action and then
 * switches on its type. Each action either changes the UI or dialog state flow, or calls the view
 * model's task, selection or time operations. Recurring-task deletions and edits pick their
 * operation by the ordinal of the user's answer. Any action type without a branch throws
 * NoWhenBranchMatchedException.
 */
package app.timeline3

import app.glance.util.TaskEvent
import app.task.f0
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
        // Logs every action except RefreshCurrentTime and DragTask.
        when (action) {
            is RefreshCurrentTime -> {}
            is DragTask -> {}
            else -> viewModel.sessionHolder.a("Dispatch action: $action", "TimelineViewModel")
        }

        when (action) {
            is SelectDay -> {
                viewModel.selectDay(action.weekDayViewEntity.day)
            }

            is IconUpdated -> {
                viewModel.clearSelection()
            }

            is OpenTaskDetails -> {
                viewModel.showEventEditor(action.task)
            }

            is OpenEditor -> {
                // The editor, task editor, close and dismiss actions each replace the UI state
                // outright with a fixed state object.
                viewModel.uiState.update { EditorAction }
            }

            is OpenTaskEditor -> {
                viewModel.uiState.update { EditTaskState }
            }

            is CloseEditor -> {
                viewModel.uiState.update { CloseDialog }
            }

            is DismissDialog -> {
                viewModel.uiState.update { NoDialog }
            }

            is ShowDailyEnergyLevelPickerAction -> {
                viewModel.uiState.update { ShowDailyEnergyLevelPicker(action.data) }
            }

            is HideTask -> viewModel.hideTask(action.task)

            is DeleteTask -> {
                val task = action.task
                if (task.isRecurring) {
                    // recurring tasks are deleted according to the chosen scope; the last one changes nothing
                    when (action.answer.ordinal) {
                        0 -> viewModel.deleteSingleTask(task)
                        1 -> viewModel.deleteFutureTasks(task)
                        2 -> viewModel.deleteTaskSeries(task)
                        3 -> Unit
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    viewModel.deleteTask(task)
                }
            }

            is DuplicateTask -> {
                viewModel.duplicateTask(action.task)
            }

            is CompleteTask -> {
                // A null completion time is passed when the action unchecks the task.
                var completedAt: DateTime? = null
                if (action.isCompleted) {
                    // The completion time is recorded in UTC, not the local zone.
                    completedAt = viewModel.dateTimeProvider.now(DateTimeZone.UTC)
                }
                val task = action.task
                if (task.isRecurring) {
                    // For recurring tasks, insertTask receives the selected day's key so the
                    // completion applies to that day's occurrence.
                    viewModel.insertTask(task, dayKeyOf(viewModel.selectedDayStore.current()), completedAt)
                } else {
                    viewModel.completeTask(task, completedAt)
                }
            }

            is CompleteSubtask -> {
                viewModel.setSubtaskCompleted(action.subtask, action.isCompleted)
            }

            is SelectDayAction -> {
                val selectedTime = dateTimeOf(viewModel.dateTimeProvider, action.day)
                // Stores the selected day as a DateTime built from the action's Long value.
                viewModel.selectedDayStore.selectedDay.value = selectedTime
            }

            is RefreshCurrentTime -> {
                run {
                    val now = viewModel.dateTimeProvider.now(null)
                    val today = dayKeyOf(now)
                    // The selection only follows the clock while it is on today, so a user viewing
                    // another day is not moved back.
                    if (dayKeyOf(viewModel.selectedDayStore.current()) == today) {
                        viewModel.selectedDayStore.selectedDay.value = now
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
                // The end time is the drop start plus the task's duration in minutes.
                val endTime = startTime.plusMinutes(dragged.duration)
                val day = action.day
                // Both offsets are measured from the start of the same day, and the label
                // formatter receives them alongside the times.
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
                // The drag preview goes into dialogState, not uiState, so an open editor or picker
                // state is left untouched.
                viewModel.dialogState.update {
                    DragAndDropUpdate(
                        task,
                        startTime,
                        startLabel,
                        endTime,
                        endLabel
                    )
                }
            }

            is MoveRecurringTask -> viewModel.applyEditAction(
                action.dropType,
                action.task,
                action.fromDay,
                action.toDay,
                action.targetIndex,
                action.newStartTime,
                action.accepted
            )

            is ChangeTimeRange -> viewModel.updateEventTime(
                action.type,
                action.task,
                action.day,
                action.time,
                action.minutes
            )

            is UpdateRecurringTask -> {
                // The selection is cleared before the chosen update runs, whichever answer was
                // given.
                viewModel.clearSelection()
                val type = action.dropType
                val task = action.task
                val day = action.day
                val position = action.targetIndex
                val minutes = action.newStartTime
                // Ordinal 0 passes the day as both source and target day, 1 applies the action, 2
                // updates the all-day event, 3 resets the dialog, and anything higher throws.
                when (action.answer.ordinal) {
                    0 -> viewModel.updateEventRecurrence(type, task, day, day, position, minutes)
                    1 -> viewModel.applyTaskAction(type, task, day, position, minutes)
                    2 -> viewModel.updateAllDayEvent(type, task, day, minutes)
                    3 -> viewModel.resetDialog()
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

}
