package app.tasks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.taskProperties
import app.calendar.SelectedDayStore
import app.events.createEvent
import app.flow.TaskRepository
import app.model.Recurrence
import app.model.TaskDraft
import app.recurrence.RecurrenceHandler
import app.schedule.FreeSlotFinder
import app.timeline3.SubtaskViewEntity
import app.time.TimeProvider
import app.tracking.AnalyticsHook
import app.tracking.DropSource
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

    val inboxTasks: MutableState<List<SortedScheduleItem>> = mutableStateOf(emptyList())
    val pendingTasks: MutableState<List<SortedScheduleItem>> = mutableStateOf(emptyList())
    val loading: MutableState<Boolean> = mutableStateOf(false)

    val combinedState: StateFlow<InboxUiState> = repository.getInboxTasks()
        .map { tasks -> tasks.toInboxUiState(selectedDayStore.selectedDay()) }
        .flowOn(defaultDispatcher)
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            InboxLoading(selectedDayStore.selectedDay().toDayKey())
        )

    val stateFlow = MutableStateFlow<TaskInboxViewState>(TaskIdleState)

    /**
     * This collector keeps combinedState subscribed for the ViewModel's whole life, so the lists
     * follow every repository change.
     */
    init {
        viewModelScope.launch {
            combinedState.collect { updateLists() }
        }
    }

    private suspend fun setTaskCompleted(taskId: String, completed: Boolean) {
        // Unchecking passes null, which clears the completion time.
        val completedAt = if (completed) dateTimeProvider.now(DateTimeZone.UTC) else null
        val task = repository.getTaskFlow(taskId).first()
        if (task != null) {
            saveTask(
                task.copy(
                    updatedAt = dateTimeProvider.now(DateTimeZone.UTC),
                    completedAt = completedAt
                )
            )
        }
    }

    private suspend fun archiveTask(taskId: String) {
        // An unknown id does nothing. Otherwise the task is flagged, its events are deleted, and
        // it is dropped.
        val task = repository.getTaskFlow(taskId).first() ?: return
        val archivedTask = task.copy(isArchived = true)
        saveTask(archivedTask)
        repository.deleteTaskEvents(archivedTask.id)
        dropSource.drop(archivedTask.id)
        analytics.captureEvent(createEvent(taskProperties(archivedTask, null, "", ""), "task_inbox"))
    }

    private suspend fun onTaskMoved(taskId: String, isPlaceholder: Boolean, toSelectedDay: Boolean) {
        // A placeholder move writes nothing. It only resets the lists to the current state.
        if (isPlaceholder) {
            updateLists()
            return
        }
        val task = repository.loadTaskOrRecurring(taskId) ?: return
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

    private suspend fun deleteTask(result: TaskResult) {
        val task = repository.getTaskFlow(result.taskId).first() ?: return
        val deletedTask = task.copy(isDeleted = true)
        saveTask(deletedTask)
        repository.deleteTaskEvents(deletedTask.id)
        dropSource.drop(deletedTask.id)
    }

    private suspend fun completeRecurringTask(taskId: String, confirmed: Boolean) {
        if (confirmed) {
            val task = repository.loadTaskOrRecurring(taskId)
            if (task != null) {
                // The task is dropped before its occurrence is completed, and the source is
                // refreshed afterwards.
                dropSource.drop(task.id)
                recurrenceHandler.completeOccurrence(task, selectedDayStore.selectedDay().toDayKey())
                dropSource.refresh()
            }
        } else {
            updateLists()
        }
        stateFlow.update { DialogClosed }
    }

    private suspend fun openTaskDialog(taskId: String) {
        val task = repository.loadTaskOrRecurring(taskId) ?: return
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

        // An unknown subtask id does nothing.
        val entity = repository.getSubtasksById(subtask.id).first() ?: return
        val updatedEntity = entity.copy(
            completedAt = completedAt,
            updatedAt = dateTimeProvider.now(DateTimeZone.UTC)
        )

        repository.saveTaskEvent(updatedEntity)
        // The parent task is saved again as loaded, with no fields changed.
        val task = repository.getTaskFlow(subtask.taskId).first()
        if (task != null) {
            saveTask(task)
        }
    }

    /**
     * Writes the new order of both lists, placing the dropped task where its placeholder is.
     */
    private suspend fun reorderTasks(task: TaskDraft) {
        val activeTasks = repository.getInboxTasks().first()
        val activeMap = activeTasks.associateBy { it.id }

        // The placeholder (DayEvent) stands for the dropped task. In the inbox list it becomes the
        // task with completion cleared, and other SortEvents are replaced by their stored copies.
        // Any item whose id is no longer among the inbox tasks is left out.
        val currentInboxTasks = inboxTasks.value.mapNotNull { item ->
            when (item) {
                is DayEvent -> task.copy(completedAt = null)
                is SortEvent -> activeMap[item.task.id]
                else -> null
            }
        }
        // Dropping into the pending list marks the task completed. It keeps an existing
        // completedAt and otherwise stamps the current UTC time.
        val currentPendingTasks = pendingTasks.value.mapNotNull { item ->
            when (item) {
                is DayEvent -> task.copy(
                    completedAt = task.completedAt ?: dateTimeProvider.now(DateTimeZone.UTC)
                )
                is SortEvent -> activeMap[item.task.id]
                else -> null
            }
        }

        val combinedTasks = currentInboxTasks + currentPendingTasks
        // Inbox items come first, then pending ones, numbered in steps of 1000. For example, two
        // inbox tasks and one pending task get 1000, 2000 and 3000.
        val orderedTasks = combinedTasks.mapIndexed { index, orderedTask ->
            orderedTask.copy(sortOrder = (index + 1) * 1000, isInInbox = true, isAnytime = false)
        }

        repository.saveTasksAsync(orderedTasks.map { it.toDraft() })
        // The lists are refreshed even if the scope is cancelled after the save has been issued.
        withContext(NonCancellable) {
            updateLists()
        }
    }

    /**
     * Handles user actions from the UI
     */
    fun dispatchAction(event: UiEvent) {
        // Each action runs in its own coroutine, so quick successive actions may interleave at
        // suspension points.
        viewModelScope.launch {
            when (event) {
                is TaskCheckedChange -> setTaskCompleted(event.taskId, event.isChecked)
                is PlanningItemMoved -> onTaskMoved(event.taskId, event.isPlaceholder, event.toSelectedDay)
                is RecurringTaskConfirmed -> completeRecurringTask(event.taskId, event.confirmed)
                is TaskLongPressed -> openTaskDialog(event.taskId)
                is SubtaskCheckedChange -> setSubtaskCompleted(event.subtask, event.isChecked)
                else -> Unit
            }
        }
    }

    private suspend fun scheduleToSelectedDay(task: TaskDraft) {
        val slot = slotFinder.findSlot(selectedDayStore.selectedDay().toDayKey(), task.duration)
        val startTime = slot.toHours()
        val day = selectedDayStore.selectedDay().toDayKey()
        // The task leaves the inbox and becomes a one-time task at the free slot found for its
        // duration.
        val scheduledTask = task.copy(
            updatedAt = dateTimeProvider.now(DateTimeZone.UTC),
            startTime = startTime,
            date = day,
            isInInbox = false,
            isAnytime = false,
            recurrence = Recurrence.Once
        )
        dropSource.refresh()
        saveTask(scheduledTask)
        updateLists()
    }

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
        // While the state is still loading, the previous lists are kept, but the loading flag is
        // cleared either way.
        if (currentState is LoadedTaskList) {
            inboxTasks.value = currentState.uncompletedItems
            pendingTasks.value = currentState.completedItems
        }
    }

    private suspend fun saveTask(task: TaskDraft) {
        repository.saveTaskAsync(task.toDraft())
    }

}
