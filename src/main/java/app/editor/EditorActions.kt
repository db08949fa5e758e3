package app.editor

import androidx.lifecycle.viewModelScope
import app.items.ButtonState
import app.model.Task
import app.model.TaskAnswer
import app.task.model.Day
import app.tasks.toDayKey
import app.time.DateTimeProvider
import app.time.endOfDay
import app.time.formatLong
import app.time.formatMedium
import app.time.formatShort
import app.tracking.reportError
import app.util.parseDay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The editor's handlers that dispatchAction calls by these names.

fun EditorTaskViewEntity.isRecurring(): Boolean = isRecurring

fun EditorTaskViewEntity.isCompleted(): Boolean = completedAt != null

/** Inbox, all-day or timed, as the task's section shows it. */
enum class TaskType { Inbox, AllDay, Timed }

fun Task.type(): TaskType = if (isInbox) TaskType.Inbox else if (isAllDay) TaskType.AllDay else TaskType.Timed

val EditorViewModel.dateFormatter: DateTimeProvider get() = dateTimeProvider

fun EditorViewModel.buttonState(): ButtonState = screenMode()

/** The save button: a task not stored yet is created, a stored one is updated. */
fun EditorViewModel.buttonAction() {
    viewModelScope.launch {
        val current = uiState.value as? EditorUiState.EditTask ?: return@launch
        saveTask(taskRepository.getTask(current.task.id) == null)
    }
}

suspend fun EditorViewModel.saveTask(isNew: Boolean) {
    uiEvents.value = TaskEntry
    if (isNew) saveNewTask() else showAnswerDialogOrSaveTask()
}

/**
 * Deletes the edited task. Of a recurring task, OnlyThis skips the day's occurrence,
 * ThisAndFollowing ends the series the day before, and All (or no answer) deletes the series.
 */
suspend fun EditorViewModel.deleteTask(mode: TaskAnswer?) {
    val current = uiState.value
    if (current !is EditorUiState.EditTask) {
        reportError(errorReporter, IllegalStateException("EditorViewModel deleteTask should be in Edit state, but is in ${uiState.value}"))
        return
    }
    val task = taskRepository.getTask(current.task.id)
    if (task != null) {
        when {
            mode == TaskAnswer.Cancel -> {
                dialogState.update { EditorDialogState.Hidden }
                return
            }
            task.isRecurring() && mode == TaskAnswer.OnlyThis -> {
                val event = taskRepository.observeOccurrence(task.id, currentDay()).first()
                    ?: taskMapper.createEvent(current.task, currentDay())
                saveEvent(event.copy(isSkipped = true))
            }
            task.isRecurring() && mode == TaskAnswer.ThisAndFollowing ->
                saveTask(task.copy(recurrenceEndDate = parseDay(dateTimeProvider, currentDay()).minusDays(1).toDayKey()))
            else -> {
                saveTask(task.copy(isDeleted = true))
                taskRepository.deleteReminders(task.id)
                reminderScheduler.cancelReminders(task.id)
            }
        }
        reminderScheduler.rescheduleReminders()
    }
    dialogState.update { EditorDialogState.Close(current.task.day.key) }
}

/** Puts the task on the day with the key [day]; its recurrence starts there too. */
fun EditorViewModel.scheduleDay(day: String) {
    val current = uiState.value as? EditorUiState.EditTask ?: return
    val date = parseDay(dateTimeProvider, day)
    val value = Day(
        date, dateTimeProvider.endOfDay(date), day, dateTimeProvider.formatLong(date),
        dateTimeProvider.formatMedium(date), dateTimeProvider.formatShort(date),
    )
    uiState.update { EditorUiState.EditTask(buttonState(), this::buttonAction, current.task.copy(day = value, recurringStartDate = value)) }
}

/** Shows the pending task of the assistant, if one waits. */
suspend fun EditorViewModel.aiTask() = showPendingAiTask(currentDay())

/** Open subtasks first, then the done ones, each group in its order. */
fun EditorViewModel.sortSubtasks() {
    val current = uiState.value as? EditorUiState.EditTask ?: return
    val sorted = current.task.subtasks.sortedBy { it.checkedState.value }
    uiState.update { EditorUiState.EditTask(buttonState(), this::buttonAction, current.task.copy(subtasks = sorted)) }
}

/** Leaves the editor without saving. */
fun EditorViewModel.closeEditor() {
    uiEvents.value = TaskAction
}
