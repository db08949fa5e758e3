/*
 * Keeps a task inbox screen's lists and dialogs in step with a repository of inbox tasks and turns
 * UI actions into repository writes and reminder changes. `combinedState` maps each repository
 * emission to a UI state on the given dispatcher, and `init` collects it so that every new state
 * calls `updateLists`. `updateLists` copies a loaded state's uncompleted and completed items into
 * the two Compose lists. `dispatchAction` launches each action in `viewModelScope`; most handlers
 * read the task, save a changed copy, then cancel or reschedule reminders. `stateFlow` tells the
 * UI which dialog to show and is set by the handlers.
 */
package app.tasks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tracking.properties.taskProperties
import app.calendar.SelectedDayStore
import app.tracking.events.buildTaskEvent as createEvent
import app.flow.TaskRepository
import app.model.RecurringType as Recurrence
import app.model.Task as TaskDraft
import app.recurrence.RecurrenceHandler
import app.editor.AvailableTimeFinder as FreeSlotFinder
import app.timeline3.SubtaskViewEntity
import app.time.DateTimeProvider as TimeProvider
import app.tracking.AnalyticsHook
import processing.EventProcessor as DropSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTimeZone

class TaskInboxViewModel(
    private val repository: TaskRepository,
    private val resolver: ResultMapper,
    private val dateTimeProvider: TimeProvider,
    private val dropSource: DropSource,
    private val selectedDayStore: SelectedDayStore,
    private val slotFinder: FreeSlotFinder,
    private val recurrenceHandler: RecurrenceHandler,
    private val analytics: AnalyticsHook,
    defaultDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Uncompleted and completed items shown in the UI, written only by `updateLists`;
     * `reorderTasks` reads them as the current on-screen order, including any placeholder.
     */
    val inboxTasks: MutableState<List<TabItem>> = mutableStateOf(emptyList())
    val pendingTasks: MutableState<List<TabItem>> = mutableStateOf(emptyList())
    val loading: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Emits a `LoadingTaskList` for the selected day until the repository first emits. The
     * upstream stops 5000 ms after the last subscriber leaves. The selected day is read again for
     * every emission.
     */
    val combinedState: StateFlow<TabSource> = repository.observeInboxTasks()
        .map { tasks -> tasks.toInboxUiState(selectedDayStore.selectedDay()) }
        .flowOn(defaultDispatcher)
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            LoadingTaskList(selectedDayStore.selectedDay().toDayKey())
        )

    /**
     * Starts idle and then carries whichever dialog state the handlers last set.
     */
    @JvmField val stateFlow = MutableStateFlow<TabListState>(TaskIdleState)

    init {
        viewModelScope.launch {
            // Collecting here keeps `combinedState` subscribed while the view model lives, so
            // lists refresh on each repository change.
            combinedState.collect { updateLists() }
        }
    }

    /**
     * Passing false clears `completedAt`. The time is read separately for `modifiedAt`, so the two
     * stamps can differ slightly. A task that no longer exists is ignored.
     */
    private suspend fun setTaskCompleted(taskId: String, completed: Boolean) {
        val completedAt = if (completed) dateTimeProvider.now(DateTimeZone.UTC) else null
        val task = repository.observeTask(taskId).first()
        if (task != null) {
            saveTask(
                task.copy(
                    modifiedAt = dateTimeProvider.now(DateTimeZone.UTC),
                    completedAt = completedAt
                )
            )
        }
    }

    /**
     * Archiving keeps the task as a flagged copy, removes its events and reminders, and records an
     * analytics event with the source "task_inbox".
     */
    private suspend fun archiveTask(taskId: String) {
        val task = repository.observeTask(taskId).first() ?: return
        val archivedTask = task.copy(isArchived = true)
        saveTask(archivedTask)
        repository.deleteTaskEvents(archivedTask.id)
        dropSource.cancelReminders(archivedTask.id)
        analytics.captureEvent(createEvent(taskProperties(archivedTask, null, "", ""), "task_inbox"))
    }

    /**
     * A placeholder drop only refreshes the lists, which puts items back in place. The checks run
     * in order: a move to the selected day schedules the task; a task with subtasks opens a dialog
     * and refreshes to undo the drag; a recurring task asks for confirmation; anything else is
     * reordered.
     */
    private suspend fun onTaskMoved(taskId: String, isPlaceholder: Boolean, toSelectedDay: Boolean) {
        if (isPlaceholder) {
            updateLists()
            return
        }
        val task = repository.getTask(taskId) ?: return
        if (toSelectedDay) {
            scheduleToSelectedDay(task)
        } else if (task.subtasks.isNotEmpty()) {
            stateFlow.update { HasSubtasksDialog }
            updateLists()
        } else if (task.isRecurring()) {
            stateFlow.update { RecurringTaskDialog(task.id) }
        } else {
            reorderTasks(task)
        }
    }

    /**
     * Deletion only sets `isDeleted` on a saved copy; unlike archiving, it records no analytics.
     */
    private suspend fun deleteTask(result: TaskResult) {
        val task = repository.observeTask(result.taskId).first() ?: return
        val deletedTask = task.copy(isDeleted = true)
        saveTask(deletedTask)
        repository.deleteTaskEvents(deletedTask.id)
        dropSource.cancelReminders(deletedTask.id)
    }

    /**
     * When confirmed, reminders are cancelled before the occurrence on the selected day is
     * completed and are rescheduled afterwards. When declined, a list refresh undoes the drag. The
     * dialog closes in both cases.
     */
    private suspend fun completeRecurringTask(taskId: String, confirmed: Boolean) {
        if (confirmed) {
            val task = repository.getTask(taskId)
            if (task != null) {
                dropSource.cancelReminders(task.id)
                recurrenceHandler.completeOccurrence(task, selectedDayStore.selectedDay().toDayKey())
                dropSource.rescheduleReminders()
            }
        } else {
            updateLists()
        }
        stateFlow.update { DialogClosed }
    }

    /**
     * A task with subtasks gets the subtask dialog instead of the resolved result dialog.
     */
    private suspend fun openTaskDialog(taskId: String) {
        val task = repository.getTask(taskId) ?: return
        val result = resolver.resolve(task)
        if (task.subtasks.isNotEmpty()) {
            stateFlow.update { HasSubtasksDialog }
        } else {
            stateFlow.update { TaskResultDialog(result) }
        }
        updateLists()
    }

    private suspend fun setSubtaskCompleted(subtask: SubtaskViewEntity, completed: Boolean) {
        val completedAt = if (completed) dateTimeProvider.now(DateTimeZone.UTC) else null

        // The subtask is looked up in a fresh copy of its parent; if the parent or the subtask is
        // gone, nothing is written.
        val entity = repository.getTask(subtask.taskId)?.subtasks?.firstOrNull { it.id == subtask.id } ?: return
        val updatedEntity = entity.copy(
            completedAt = completedAt,
            modifiedAt = dateTimeProvider.now(DateTimeZone.UTC)
        )

        // After the subtask is written, the parent is read again and saved as read.
        repository.saveSubtask(updatedEntity)
        val task = repository.observeTask(subtask.taskId).first()
        if (task != null) {
            saveTask(task)
        }
    }

    /**
     * Writes the new order of both lists, placing the dropped task where its placeholder is.
     */
    private suspend fun reorderTasks(task: TaskDraft) {
        // Items are matched to stored tasks by id, so the save uses current repository data; items
        // whose id is no longer stored are dropped.
        val activeTasks = repository.observeInboxTasks().first()
        val activeMap = activeTasks.associateBy { it.id }

        // A placeholder in the inbox list stands for the dropped task made uncompleted.
        val currentInboxTasks = inboxTasks.value.mapNotNull { item ->
            when (item) {
                is PlaceholderTab -> task.copy(completedAt = null)
                is TaskItem -> activeMap[item.viewEntity.id]
                else -> null
            }
        }
        // A placeholder in the completed list keeps the task's existing `completedAt`, or stamps
        // the current time.
        val currentPendingTasks = pendingTasks.value.mapNotNull { item ->
            when (item) {
                is PlaceholderTab -> task.copy(
                    completedAt = task.completedAt ?: dateTimeProvider.now(DateTimeZone.UTC)
                )
                is TaskItem -> activeMap[item.viewEntity.id]
                else -> null
            }
        }

        val combinedTasks = currentInboxTasks + currentPendingTasks
        // Example: inbox [A, placeholder for T] and completed [B] give A=1000, T=2000, B=3000.
        // Every task is saved as an inbox task that is not all-day.
        val orderedTasks = combinedTasks.mapIndexed { index, orderedTask ->
            orderedTask.copy(sortOrder = (index + 1) * 1000, isInbox = true, isAllDay = false)
        }

        orderedTasks.forEach { repository.saveTask(it) }
        // The refresh runs even if the scope is cancelled after the saves.
        withContext(NonCancellable) {
            updateLists()
        }
    }

    /**
     * Handles user actions from the UI
     */
    fun dispatchAction(event: TaskAction) {
        viewModelScope.launch {
            // Actions not listed here are ignored.
            when (event) {
                is CompleteTask -> setTaskCompleted(event.taskId, event.isCompleted)
                is ReorderTask -> onTaskMoved(event.taskId, event.isCreatingNewTask, event.isMoveToTimeline)
                is MoveRecurringTask -> completeRecurringTask(event.taskId, event.accepted)
                is OpenTaskDetails -> openTaskDialog(event.task.id)
                is CompleteSubtask -> setSubtaskCompleted(event.subtask, event.isCompleted)
                is DeleteTask -> deleteTask(TaskResult(event.taskId))
                is HideTask -> archiveTask(event.task.id)
                else -> Unit
            }
        }
    }

    private suspend fun scheduleToSelectedDay(task: TaskDraft) {
        // Finds a free slot of the task's duration on the selected day. The task leaves the inbox
        // with that start time and is set to occur once.
        val slot = slotFinder.findFreeTime(selectedDayStore.selectedDay().toDayKey(), task.duration)
        val startTime = slot.toHours()
        val day = selectedDayStore.selectedDay().toDayKey()
        val scheduledTask = task.copy(
            modifiedAt = dateTimeProvider.now(DateTimeZone.UTC),
            startTime = startTime,
            date = day,
            isInbox = false,
            isAllDay = false,
            recurrence = Recurrence.Once
        )
        saveTask(scheduledTask)
        dropSource.rescheduleReminders()
        updateLists()
    }

    /**
     * The dialog's callbacks delete, archive, close, or complete the recurring task with
     * confirmation already given.
     */
    fun showTaskOptions(result: TaskResult) {
        stateFlow.update {
            TaskOptionsDialog(
                TaskOptionsContent(
                    result,
                    { viewModelScope.launch { deleteTask(result) } },
                    { viewModelScope.launch { archiveTask(result.taskId) } },
                    { stateFlow.value = DialogClosed },
                    { viewModelScope.launch { completeRecurringTask(result.taskId, true) } }
                )
            )
        }
    }

    fun updateLists() {
        loading.value = false
        val currentState = combinedState.value
        // While the state is still loading, the lists keep their previous contents.
        if (currentState is LoadedTaskList) {
            inboxTasks.value = currentState.uncompletedItems
            pendingTasks.value = currentState.completedItems
        }
    }

    private suspend fun saveTask(task: TaskDraft) {
        repository.saveTask(task)
    }

}
