/*
 * Backs a day-based task timeline screen. It exposes flows of the selected day's tasks, a week
 * overview and a three-week timeline, each derived from the day in selectedDayStore and rebuilt
 * when that day changes, and it applies the edits made on that screen. Drops enter through
 * updateEventTime, which either writes the change through the update methods or puts a dialog into
 * uiState for recurring tasks and blocked moves. applyEditAction and applyTaskAction split
 * recurring series. Every Task and occurrence write goes through saveTask or saveEvent and is
 * followed by localStore change notifications, and onCleared tears down the session database.
 */
package app.timeline3

import actions.TimelineAction
import tracking.AnalyticsTracker as Analytics
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import calendar.markSyncedDays
import database.DatabaseImpl
import app.time.DateTimeProvider
import app.task.DragAndDropTask as DragDropTask
import dragdrop.DropType
import factory.EventLocalStore
import app.editor.AvailableTimeFinder as LocalTimeProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.model.TaskOccurrence as Occurrence
import app.model.RecurringType
import app.model.Task
import app.timeline.TimelineNavigationEventHolder
import network.NetworkStatus
import org.joda.time.Chronology
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.chrono.ISOChronology
import app.forecast.PreferenceStore as AppPreferences
import properties.toMap
import app.flow.TaskRepository
import app.calendar.SelectedDayStore
import app.task.f0
import app.config.ClockConfig
import app.task2.TaskScheduler
import app.timeline.TimelineLayout
import app.tracking.ClockProvider
import app.ui.lambda.SubtaskAction
import session.SessionStore
import sessionflow.observeSession
import settings.SettingsProvider
import store.LocalStore
import store.onTaskChanged
import store.onTasksChanged
import sync.SyncQueue
import app.util.parseDay
import app.tasks.advanceTimeBeforeNoon
import app.util.applyOccurrenceDate
import app.tasks.daysToDate
import app.tasks.formatDateTime
import app.tasks.retreatTimeAfterNoon
import app.tasks.toFloatHours
import app.tasks.toOffsetHours
import tracking.AnalyticsHelper
import kotlin.concurrent.withLock

/**
 * The opt-in covers transformLatest, which the flows below use to drop the work for a day as soon
 * as another day is selected.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class TimelineViewModel(
    val taskRepository: TaskRepository,
    val preferences: AppPreferences,
    val eventLocalStore: EventLocalStore,
    val networkStatus: NetworkStatus,
    @JvmField val dateTimeProvider: DateTimeProvider,
    val localStore: LocalStore,
    val sessionStore: SessionStore,
    val settingsProvider: SettingsProvider,
    val timelineNavigationEventHolder: TimelineNavigationEventHolder,
    val syncQueue: SyncQueue,
    @JvmField val selectedDayStore: SelectedDayStore,
    val localTimeProvider: LocalTimeProvider,
    val occurrenceDao: io.sentry.hints.i,
    val analytics: Analytics,
    val sessionHolder: io.sentry.android.core.internal.gestures.g_2,
    defaultDispatcher: CoroutineDispatcher
) :
    ViewModel() {
    @JvmField val loadingState = mutableStateOf(true)

    /**
     * Holds the dialog or sheet currently shown, where EmptyState means none is shown. It is
     * separate from dialogState, so resetDialog leaves a dialog shown here in place, and only
     * clearSelection sets it back.
     */
    @JvmField val uiState = MutableStateFlow<TimelineDialog>(EmptyState)

    /**
     * Pairs the selected day with the current session. It stays ReadyState until both sources have
     * emitted, and it keeps collecting for 5 seconds after the last subscriber leaves, so a short
     * configuration change does not restart it.
     */
    val timelineEvents: StateFlow<TimelineState> = combine(
        snapshotFlow { selectedDayStore.current() },
        sessionStore.observeSession()
    ) { day, session ->
        TimelineContent(day, session)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ReadyState)

    /**
     * Drag state. resetDialog replaces it with a fresh DragAndDropUpdate after a drop is handled.
     */
    val dialogState = MutableStateFlow(DragAndDropUpdate())

    /**
     * The three preference flows are combined only as triggers: their values are dropped and the
     * day's tasks pass through unchanged. combine waits for all four sources to emit once, so
     * until then the loading state built from the day selected at creation stays. transformLatest
     * cancels the query for the previous day when another day is selected.
     */
    val selectedDayTasks: StateFlow<SelectedDayState> = combine(
        snapshotFlow { selectedDayStore.current() }
            .transformLatest { day -> emitAll(taskRepository.observeTasksOn(formatDateTime(day))) }
            .transformLatest { tasks -> emit(DayTasksState(tasks)) }
            .flowOn(defaultDispatcher),
        preferences.observeSoundEffectEnabled(),
        preferences.observeShowCompleted(),
        preferences.observeHideOnboarding()
    ) { dayTasks, _, _, _ ->
        dayTasks
    }.flowOn(defaultDispatcher).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = LoadingState(formatDateTime(selectedDayStore.current()))
    )

    /**
     * Holds the tasks returned by observeWeekTasks for the selected day, paired with the current
     * time read when each list arrives. It is EmptyOverview until the first list arrives.
     */
    val dayOverview: StateFlow<DayOverviewState> = snapshotFlow { selectedDayStore.current() }
        .transformLatest { day -> emitAll(taskRepository.observeWeekTasks(formatDateTime(day))) }
        .map { tasks -> DayOverview(tasks, dateTimeProvider.now(null)) }
        .flowOn(defaultDispatcher)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = EmptyOverview
        )

    /**
     * Runs for the life of the view model. For each selected day, the first one included, it looks
     * up the day's energy points and hands them to syncDayEvents. collect suspends, so this work
     * needs its own coroutine.
     */
    init {
        viewModelScope.launch {
            snapshotFlow { selectedDayStore.current() }.collect { day ->
                syncDayEvents(day.toLocalDate(), dailyEnergyPoints(day.toLocalDate()))
            }
        }
    }

    /**
     * Moves the whole task to another date, and a null date stores an empty date string. When the
     * task is not found it returns without writing.
     */
    suspend fun moveTaskToDate(event: TimelineTaskViewEntity, date: DateTime?) {
        val recurringTaskToUpdate =
            taskRepository.observeTask(event.id).first()?.copy(
                modifiedAt = dateTimeProvider.now(DateTimeZone.UTC),
                date = date?.let(::formatDateTime).orEmpty()
            ) ?: return
        saveTask(recurringTaskToUpdate)
        // A dated move notifies only for this task, while an empty date sends the notification for
        // all tasks.
        if (date != null) {
            localStore.onTaskChanged(recurringTaskToUpdate.id)
        } else {
            localStore.onTasksChanged()
        }
    }

    // Ends the series the day before the drop day and continues it as a new task from that day
    suspend fun applyTaskAction(
        type: DropType,
        event: TimelineTaskViewEntity,
        day: String,
        position: Int?,
        duration: Float?
    ) {
        // The drop day is parsed once, both to compare occurrence dates and to find the day before
        // it.
        val dayTime = parseDay(dateTimeProvider, day)
        val previousDay = dayTime.minusDays(1)
        // Only drops that end in the all-day row make the new series all-day. This flag also
        // decides whether the reorder at the end runs.
        val isAllDay = type == DropType.AllDayReorder || type == DropType.TimedToAllDay
        val task = taskRepository.observeTask(event.id).first()
        if (task != null) {
            // The old series keeps its history but ends the day before the drop day. If the task
            // is missing, the split still goes on to the occurrences.
            val endedTask = applyOccurrenceDate(task, day).copy(recurrenceEndDate = formatDateTime(previousDay))
            saveTask(endedTask)
            localStore.onTaskChanged(task.id)
        }
        // Stored occurrences from the drop day on belong to the part that moves, so they are
        // flagged as task-deleted. For a drop day D, an occurrence on D matches by string and one
        // after D matches by the parsed date.
        taskRepository.observeOccurrences(event.id).first()
            .filter { it.date == day || parseDay(dateTimeProvider, it.date).isAfter(dayTime) }
            .forEach { saveEvent(it.copy(isTaskDeleted = true)) }
        // The task is read again after the save above. When it is gone, only the drag state is
        // reset.
        val originTask = taskRepository.observeTask(event.id).first()
            ?: return resetDialog()
        // The continuation starts at the drop day, and startTime takes duration, or 0 when it is
        // null. recurrenceEndDate is cleared so the new series stays open-ended whatever end date
        // the task that was read carries.
        val updatedTask = originTask.copy(
            id = io.sentry.hints.i.m(),
            createdAt = dateTimeProvider.now(DateTimeZone.UTC),
            startTime = duration ?: 0f,
            date = day,
            isAllDay = isAllDay,
            recurrenceStartDate = day,
            recurrenceEndDate = ""
        )
        saveTask(updatedTask)
        // Subtasks and reminders are copied to the new task id, and the originals stay on the
        // ended series.
        originTask.subtasks.forEach {
            taskRepository.saveSubtask(it.copy(id = io.sentry.hints.i.m(), taskId = updatedTask.id))
        }
        originTask.reminders.forEach {
            taskRepository.saveReminder(it.copy(id = io.sentry.hints.i.m(), taskId = updatedTask.id))
        }
        // A full-list notification is needed because a new task id appears.
        localStore.onTasksChanged()
        // An all-day continuation is placed at the drop position among that day's all-day tasks.
        // reorderEventsForDay also resets the drag state.
        if (isAllDay) reorderEventsForDay(updatedTask.id, position, day)
        resetDialog()
    }

    suspend fun applyEditAction(
        type: DropType,
        event: TimelineTaskViewEntity,
        originDay: String,
        day: String,
        position: Int?,
        duration: Float?,
        advanced: Boolean
    ) {
        // The selection is cleared before the check, so a call with advanced false only closes the
        // dialog and changes nothing.
        clearSelection()
        if (!advanced) return
        when (type) {
            // Dropping into the inbox hands the task to the sync queue with the selected day, then
            // sends both the single-task and the all-tasks notification.
            DropType.TimelineToInbox -> {
                val task = taskRepository.getTask(event.id)
                    ?: return
                syncQueue.runTaskSync(task, formatDateTime(selectedDayStore.current()))
                localStore.onTaskChanged(task.id)
                localStore.onTasksChanged()
            }

            else -> {
                // Every other drop type splits the origin day's occurrence off as a one-off task.
                updateEventRecurrence(
                    type, event, originDay, day, position, duration
                )
            }
        }
    }

    /**
     * Entry point for a drop. The checks run in a fixed order and each branch returns, so the
     * first match wins. A task with events can only be deleted; a recurring task dropped on
     * another day always gets the move dialog, whatever the drop type; after that, the type
     * decides. A null startTime means no time was picked, and branches that need a time then use a
     * free slot of the task's length on the target day.
     */
    suspend fun updateEventTime(
        type: DropType, dragDropTask: DragDropTask, day: String,
        startTime: DateTime?, position: Int?,
    ) {
        val event = com.google.android.gms.internal.play_billing.r0_2.f0(dragDropTask)
        // Any drop other than Delete on a task with events only shows ShowCannotMoveDialog.
        if (dragDropTask.hasEvents && type != DropType.Delete) {
            uiState.update { ShowCannotMoveDialog }
            resetDialog()
            return
        }
        val targetEqualsOriginDay = dragDropTask.day == day
        val isRecurring = event.isRecurring
        // The task's length in minutes, passed to findFreeTime as durationMinutes and to
        // computeTimeOffset.
        val originDuration: Int = event.duration

        // This check comes before the type checks, so a cross-day drop of a recurring task never
        // reaches them.
        if (!targetEqualsOriginDay && isRecurring) {
            // A dropped time goes through computeTimeOffset. Without one, the free slot found on
            // the target day is converted with toFloatHours.
            val timeHours = if (startTime != null)
                computeTimeOffset(startTime, originDuration, day)
            else (
                localTimeProvider.findFreeTime(
                    date = day,
                    durationMinutes = originDuration
                ).toFloatHours()
            )
            uiState.update {
                ShowMoveTaskDialog(
                    dropType = type, task = event, fromDay = dragDropTask.day,
                    toDay = day, newStartTime = timeHours, targetIndex = position
                )
            }
            resetDialog()
            return
        }
        // For a same-day inbox drop, a recurring task needs the user's choice, so the dialog gets
        // no start time, while a one-off task moves to the inbox directly.
        if (type == DropType.TimelineToInbox) {
            if (isRecurring) uiState.update {
                ShowMoveTaskDialog(
                    dropType = type,
                    task = event,
                    fromDay = dragDropTask.day,
                    toDay = day,
                    newStartTime = null,
                    targetIndex = position
                )
            } else {
                moveTaskToInbox(dragDropTask.id)
            }
            resetDialog()
            return
        }
        // An all-day task dropped into the timeline takes the dropped time, or else the first free
        // slot of its length joined to the target day.
        if (type == DropType.AllDayToTimed) {
            val timeDateTime = startTime ?: localTimeProvider.findFreeTime(
                date = day,
                durationMinutes = originDuration
            ).let { combineWithDate(it, day) }
            updateTimedEvent(type, event, timeDateTime, day)
            resetDialog()
            return
        }

        // A recurring task asks whether to change the series. A one-off task is placed at the drop
        // position in the all-day row, which also sets isAllDay.
        if (type == DropType.TimedToAllDay) {
            if (isRecurring)
                uiState.update {
                    ShowUpdateRecurringTaskDialog(
                        dropType = type,
                        task = event,
                        day = day,
                        newStartTime = null,
                        targetIndex = position
                    )
                } else reorderEventsForDay(event.id, position, day)
            resetDialog()
            return
        }

        // Without a dropped time the free slot is used. updateDuration then either asks about a
        // recurring series or writes the new start.
        if (type == DropType.TimedToTimed) {
            if (startTime == null) {
                val timeDateTime = localTimeProvider.findFreeTime(
                    date = day,
                    durationMinutes = originDuration
                ).let { combineWithDate(it, day) }
                updateDuration(event, timeDateTime, day, originDuration)
            } else updateDuration(event, startTime, day, originDuration)

            resetDialog()
            return
        }
        if (type == DropType.AllDayReorder) {
            reorderEventsForDay(event.id, position, day)
            resetDialog()
            return
        }
        // Delete only opens a confirmation, and a hideable task gets the hide dialog instead of
        // the delete one.
        if (type == DropType.Delete) {
            uiState.update {
                if (event.isHideable) ShowHideTaskDialog(event) else ShowDeleteTaskDialog(event)
            }
        }
        // Reached only by Delete and by drop types that none of the branches above match.
        resetDialog()
    }

    /**
     * Shared by both TimedToTimed cases. In the recurring case nothing is reset here, because
     * updateEventTime resets the drag state afterwards.
     */
    private suspend fun updateDuration(
        event: TimelineTaskViewEntity,
        timeDateTime: DateTime,
        day: String,
        originDuration: Int
    ) {
        val timeHours = computeTimeOffset(timeDateTime, originDuration, day)
        if (event.isRecurring) uiState.update {
            ShowUpdateRecurringTaskDialog(
                dropType = DropType.TimedToTimed,
                task = event,
                day = day,
                newStartTime = timeHours,
                targetIndex = null
            )
        } else updateEventDuration(event, timeHours, day)
    }

    /**
     * Reads the stored energy levels, lets markSyncedDays mark the range from toDate to toDate
     * with exceptionOffset, and saves the result as sync records.
     */
    suspend fun syncDayEvents(toDate: LocalDate, exceptionOffset: Int) {
        val expandedDays = preferences.observeDailyEnergyLevels().first()
        val levels = markSyncedDays(expandedDays, exceptionOffset, toDate, toDate)
        preferences.saveSyncRecords(levels)
    }

    /**
     * An empty date selects today. The parsed day is written to selectedDayStore, which every flow
     * above follows through snapshotFlow.
     */
    fun selectDay(date: String) {
        val fixDate = date.ifEmpty {
            formatDateTime(
                dateTimeProvider.now(null)
            )
        }
        val longDateTime = parseDay(dateTimeProvider, fixDate)
        selectedDayStore.selectedDay.value = longDateTime
    }

    // Skips the occurrence on the origin day and turns it into a one-off copy of the task
    suspend fun updateEventRecurrence(
        type: DropType,
        event: TimelineTaskViewEntity,
        originDay: String,
        day: String,
        position: Int?,
        duration: Float?
    ) {
        // Uses the same all-day rule as applyTaskAction.
        val isAllDay = type == DropType.AllDayReorder || type == DropType.TimedToAllDay
        // Only the origin day's occurrence is skipped. When none is stored, one is built from the
        // event for that day so that the skip can be saved.
        val occurrences = taskRepository.observeOccurrences(event.id).first().filter { it.date == originDay }
        if (occurrences.isNotEmpty()) {
            saveEvent(occurrences.first().copy(isSkipped = true))
        } else {
            saveEvent(eventLocalStore.occurrenceFor(event, originDay).copy(isSkipped = true))
        }
        localStore.onTaskChanged(event.id)
        val originTask = taskRepository.observeTask(event.id).first()
            ?: return resetDialog()
        // The one-off copy gets a new id, the drop day, startTime from duration (or 0 when it is
        // null) and recurrence Once, while the original series keeps all its other days.
        val updatedTask = originTask.copy(
            id = io.sentry.hints.i.m(),
            modifiedAt = dateTimeProvider.now(DateTimeZone.UTC),
            startTime = duration ?: 0f,
            date = day,
            isAllDay = isAllDay,
            recurrence = RecurringType.Once
        )

        saveTask(updatedTask)
        // Subtasks and reminders are duplicated under the new task id, as in applyTaskAction.
        originTask.subtasks.forEach {
            taskRepository.saveSubtask(it.copy(id = io.sentry.hints.i.m(), taskId = updatedTask.id))
        }
        originTask.reminders.forEach {
            taskRepository.saveReminder(it.copy(id = io.sentry.hints.i.m(), taskId = updatedTask.id))
        }
        localStore.onTasksChanged()
        if (isAllDay) reorderEventsForDay(updatedTask.id, position, day)
        resetDialog()
    }

    /**
     * Writes duration as the task's startTime on the given day and takes the task out of the
     * inbox. It does not check recurrence, so callers decide that first.
     */
    suspend fun updateEventDuration(
        event: TimelineTaskViewEntity, duration: Float, day: String
    ) {
        val originTask = taskRepository.observeTask(event.id).first()
            ?: return resetDialog()
        val updatedTask = originTask.copy(
            modifiedAt = dateTimeProvider.now(DateTimeZone.UTC),
            startTime = duration,
            date = day,
            isInbox = false
        )

        saveTask(updatedTask)
        localStore.onTaskChanged(event.id)
        localStore.onTasksChanged()
        resetDialog()
    }

    /**
     * A recurring task only gets the update dialog and returns without resetting the drag state. A
     * one-off task is moved to the new time on day and leaves the all-day row.
     */
    suspend fun updateTimedEvent(
        type: DropType, event: TimelineTaskViewEntity, startTime: DateTime, day: String
    ) {
        // This is computed before the recurrence check because the dialog needs it too.
        val timeHours = computeTimeOffset(startTime, event.duration, day)
        if (event.isRecurring) {
            uiState.update {
                ShowUpdateRecurringTaskDialog(
                    dropType = type,
                    task = event,
                    day = day,
                    newStartTime = timeHours,
                    targetIndex = null
                )
            }
            return
        }
        val originTask = taskRepository.getTask(event.id)
            ?: return resetDialog()
        val updatedTask = originTask.copy(
            modifiedAt = dateTimeProvider.now(DateTimeZone.UTC),
            startTime = timeHours,
            date = day,
            isAllDay = false
        )
        saveTask(updatedTask)
        localStore.onTaskChanged(event.id)
        localStore.onTasksChanged()
        resetDialog()
    }

    /**
     * isAllDay is true only for AllDayReorder and TimedToAllDay, and a null hour stores 0 as
     * startTime. The task goes through applyOccurrenceDate with day before the copy.
     */
    suspend fun updateAllDayEvent(
        type: DropType,
        event: TimelineTaskViewEntity,
        day: String,
        hour: Float?,
    ) {
        val isAllDay = type == DropType.AllDayReorder || type == DropType.TimedToAllDay
        val originTask = taskRepository.observeTask(event.id).first()
            ?: return resetDialog()
        val updatedTask = applyOccurrenceDate(originTask, day).copy(
            modifiedAt = dateTimeProvider.now(DateTimeZone.UTC),
            startTime = hour ?: 0f,
            isAllDay = isAllDay
        )
        saveTask(updatedTask)
        localStore.onTaskChanged(updatedTask.id)
        localStore.onTasksChanged()
        resetDialog()
    }

    /**
     * Rebuilds the all-day order of one day with the moved task at newPosition. It requires
     * selectedDayTasks to hold a DayTasksState, since the cast throws while that flow still holds
     * its loading state. A day missing from tasksByDay gives an empty list.
     */
    suspend fun reorderEventsForDay(eventId: String, newPosition: Int?, day: String) {
        val dayEntities = (selectedDayTasks.value as DayTasksState).tasksByDay[day] ?: emptyList()
        // Entries whose task can no longer be read are dropped.
        val tasksForDay = dayEntities.mapNotNull { taskRepository.getTask(it.id) }.toMutableList()
        // The moved task is taken out, and the others keep their stored order.
        tasksForDay.removeAll { it.id == eventId }
        tasksForDay.sortBy { it.sortOrder }
        // A null position puts the task first, and a larger one is clamped to the end. For
        // example, tasks A, B and C with sort orders 0, 1 and 2, with C moved to position 0, give
        // C, A, B, saved as 0, 1, 2. Position 7 with two other tasks gives index 2.
        val targetIndex = if (newPosition != null) newPosition.coerceIn(0, tasksForDay.size) else 0
        // The moved task is read by id rather than taken from the day's list, so a task coming
        // from the timeline or another day can be inserted. It becomes an all-day task on this
        // day.
        val movedTask = taskRepository.getTask(eventId)
            ?: return resetDialog()
        tasksForDay.add(
            targetIndex,
            movedTask.copy(date = day, isInbox = false, isAllDay = true)
        )
        // Recurring tasks keep their order per day on the occurrence, others on the task itself
        tasksForDay.forEachIndexed { index, task ->
            if (task.isRecurring()) {
                // A recurring task stores its place on that day's occurrence, and one is created
                // when none is stored. A one-off task stores sortOrder on itself and has its
                // startTime reset to 0.
                val occurrences = taskRepository.observeOccurrences(task.id).first().filter { it.date == day }
                if (occurrences.isNotEmpty()) {
                    saveEvent(
                        occurrences.first().copy(
                            modifiedAt = dateTimeProvider.now(DateTimeZone.UTC),
                            sortOrder = index
                        )
                    )
                } else {
                    saveEvent(
                        eventLocalStore.occurrenceForTask(task, day).copy(
                            createdAt = dateTimeProvider.now(DateTimeZone.UTC),
                            sortOrder = index
                        )
                    )
                }
            } else {
                saveTask(
                    task.copy(
                        modifiedAt = dateTimeProvider.now(DateTimeZone.UTC),
                        startTime = 0f,
                        sortOrder = index
                    )
                )
            }
        }
        // Both notifications go out after all positions are saved.
        localStore.onTaskChanged(eventId)
        localStore.onTasksChanged()
        resetDialog()
    }

    /**
     * Parses day as an ISO date-time string and sets the time-of-day fields of time on that
     * instant in the same chronology. For example, a day string at midnight and a time of 09:30
     * give 09:30 on that day.
     */
    private fun combineWithDate(time: LocalTime, day: String): DateTime {
        val dayDate = DateTime(day)
        val chrono: Chronology = dayDate.chronology ?: ISOChronology.getInstance()
        val combinedTime = chrono.set(time, dayDate.millis)
        return DateTime(combinedTime, chrono)
    }

    /**
     * Tears down the session database when this view model is cleared. Each tryClose guards one
     * resource, so the work below runs only when that call reports true. The driver and the
     * connection's scope are closed only if the connection's own flag is also closed here.
     */
    public override fun onCleared() {
        super.onCleared()
        val database = sessionStore.database as DatabaseImpl
        if (database.openFlag.tryClose()) {
            val connection = database.connection
            if (connection != null && connection.openFlag.tryClose()) {
                val store = connection.store
                if (store.driverFlag.tryClose()) store.driver.close()
                connection.scope.cancel()
            }
            val observers = database.observers
            // The observer collections are cleared while holding the observers' lock.
            observers.lock.withLock {
                observers.activeObservers.clear()
                observers.addedObservers.clear()
                observers.removedObservers.clear()
                observers.invalidatedTables.clear()
                observers.pendingNotifications.clear()
            }
            val name = database.name
            // The registry entry is removed only when it still points to this instance, which
            // leaves a different database under the same name in place.
            DatabaseImpl.instancesLock.withLock {
                if (DatabaseImpl.instances[name] == database) {
                    DatabaseImpl.instances.remove(name)
                }
            }
        }
    }

    /**
     * Actions run in viewModelScope, so any still running are cancelled when the view model is
     * cleared. dispatch and dispatchAction both forward here.
     */
    fun onEvent(action: TimelineAction) {
        viewModelScope.launch { action.perform(this@TimelineViewModel) }
    }

    /**
     * Every Task write made in this class goes through here and passes through touched() first,
     * and saveEvent does the same for occurrences. Subtasks, reminders and subtask completions are
     * saved directly on the repository.
     */
    suspend fun saveTask(task: Task) {
        taskRepository.saveTask(task.touched())
    }

    suspend fun saveEvent(task: Occurrence) {
        taskRepository.saveOccurrence(task.touched())
    }

    /**
     * Hiding archives the task and removes its reminders. Unlike the delete methods, it sends no
     * analytics event.
     */
    suspend fun hideTask(task: TimelineTaskViewEntity) {
        val originTask = taskRepository.getTask(task.id)
            ?: return
        val hiddenTask = originTask.copy(isArchived = true)
        saveTask(hiddenTask)
        taskRepository.deleteReminders(hiddenTask.id)
        localStore.onTaskChanged(hiddenTask.id)
    }

    /**
     * Marks the whole series deleted, after applyOccurrenceDate with the selected day, and sends
     * an analytics event with scope "all". Occurrences are flagged as task-deleted even when the
     * task itself was not found.
     */
    suspend fun deleteTaskSeries(task: TimelineTaskViewEntity) {
        val originTask = taskRepository.observeTask(task.id).first()
        if (originTask != null) {
            val deletedTask = applyOccurrenceDate(originTask, formatDateTime(selectedDayStore.current()))
                .copy(isDeleted = true)
            saveTask(deletedTask)
            taskRepository.deleteReminders(deletedTask.id)
            localStore.onTaskChanged(deletedTask.id)
            val map = originTask.toMap(
                "all",
                dateTimeProvider.formatTime(task.startTime),
                dateTimeProvider.formatTime(task.endTime)
            )
            AnalyticsHelper.taskDeletedEvent(map, "task").apply {
                analytics.captureEvent(this)
            }
        }
        val events = taskRepository.observeOccurrences(task.id).first()
        events.forEach {
            saveEvent(it.copy(isTaskDeleted = true))
        }
    }

    /**
     * Deletes only the selected day's occurrence by marking it skipped, and builds one when none
     * is stored. The "only_this" analytics event is sent only when the task can still be read.
     */
    suspend fun deleteSingleTask(task: TimelineTaskViewEntity) {
        val occurrence = taskRepository.observeOccurrence(
            task.id,
            formatDateTime(selectedDayStore.current())
        ).first()
        if (occurrence != null) {
            saveEvent(occurrence.copy(isSkipped = true))
        } else {
            saveEvent(
                eventLocalStore.occurrenceFor(task, formatDateTime(selectedDayStore.current()))
                    .copy(isSkipped = true)
            )
        }
        val originTask = taskRepository.getTask(task.id)
            ?: return
        val map = originTask.toMap(
            "only_this",
            dateTimeProvider.formatTime(task.startTime),
            dateTimeProvider.formatTime(task.endTime)
        )
        AnalyticsHelper.taskDeletedEvent(map, "task").apply {
            analytics.captureEvent(this)
        }
    }

    /**
     * Deletes the task itself. Its analytics map is built from the deleted copy with a null scope,
     * while the other delete methods build it from the original task.
     */
    suspend fun deleteTask(task: TimelineTaskViewEntity) {
        val originTask = taskRepository.getTask(task.id)
            ?: return
        val deletedTask = originTask.copy(isDeleted = true)
        saveTask(deletedTask)
        taskRepository.deleteReminders(deletedTask.id)
        localStore.onTaskChanged(deletedTask.id)
        val map = deletedTask.toMap(
            null, dateTimeProvider.formatTime(task.startTime),
            dateTimeProvider.formatTime(task.endTime)
        )
        AnalyticsHelper.taskDeletedEvent(map, "task").apply {
            analytics.captureEvent(this)
        }
    }

    /**
     * Ends the series the day before the selected day and removes the task's reminders. The
     * analytics scope is "all_future".
     */
    suspend fun deleteFutureTasks(task: TimelineTaskViewEntity) {
        val originTask = taskRepository.observeTask(task.id).first()
        if (originTask != null) {
            val endedTask = applyOccurrenceDate(originTask, formatDateTime(selectedDayStore.current())).copy(
                recurrenceEndDate = formatDateTime(selectedDayStore.current().minusDays(1))
            )
            saveTask(endedTask)
            taskRepository.deleteReminders(endedTask.id)
            localStore.onTaskChanged(endedTask.id)
            val map = originTask.toMap(
                "all_future", dateTimeProvider.formatTime(task.startTime),
                dateTimeProvider.formatTime(task.endTime)
            )
            AnalyticsHelper.taskDeletedEvent(map, "task").apply {
                analytics.captureEvent(this)
            }
        }
        taskRepository.observeOccurrences(task.id).first()
            .filter {
                // The selected day is matched by its formatted string and later days by the parsed
                // date, as in applyTaskAction.
                it.date == formatDateTime(selectedDayStore.current()) ||
                    parseDay(dateTimeProvider, it.date).isAfter(selectedDayStore.current())
            }
            .forEach {
                saveEvent(it.copy(isTaskDeleted = true))
            }
    }

    /**
     * Stores completedAt for the task on day. An existing occurrence is updated; otherwise a new
     * one is built for that day. A null completedAt clears the completion.
     */
    suspend fun insertTask(task: TimelineTaskViewEntity, day: String, completedAt: DateTime?) {
        val occurrence = taskRepository.observeOccurrence(task.id, day).first()
        if (occurrence == null) {
            val newOccurrence = eventLocalStore.occurrenceFor(task, day).copy(
                modifiedAt = dateTimeProvider.now(DateTimeZone.UTC), completedAt = completedAt
            )
            saveEvent(newOccurrence)
            return
        }
        val targetOccurrence = occurrence.copy(
            modifiedAt = dateTimeProvider.now(DateTimeZone.UTC), completedAt = completedAt
        )
        saveEvent(targetOccurrence)
    }

    /**
     * completed true stamps the current UTC time and false stores null. A missing parent task
     * makes the call do nothing.
     */
    suspend fun setSubtaskCompleted(subtask: SubtaskViewEntity, completed: Boolean) {
        val completedAt = if (completed) dateTimeProvider.now(DateTimeZone.UTC) else null
        val task = taskRepository.getTask(subtask.taskId)
            ?: return
        if (task.isRecurring()) {
            completeRecurringSubtask(task, subtask, completedAt)
        } else {
            completeSubtask(task, subtask, completedAt)
        }
    }

    // Recurring tasks track subtask completion per occurrence of the selected day
    suspend fun completeRecurringSubtask(task: Task, subtask: SubtaskViewEntity, completedAt: DateTime?) {
        val occurrence = taskRepository.observeOccurrence(
            task.id,
            formatDateTime(selectedDayStore.current())
        ).first()
        // When no occurrence is stored for the selected day, one is built, the subtask completion
        // is saved against its id, and then the occurrence itself is saved.
        if (occurrence == null) {
            val newOccurrence = eventLocalStore.occurrenceForTask(task, formatDateTime(selectedDayStore.current()))
            taskRepository.saveSubtaskCompletion(
                eventLocalStore.subtaskOccurrenceFor(subtask, newOccurrence.id, completedAt)
            )
            saveEvent(newOccurrence)
            return
        }
        // An existing completion for this subtask is updated; otherwise a new one is created for
        // the occurrence. The occurrence is then saved again through saveEvent.
        val subtaskOccurrence = occurrence.subtaskCompletions.firstOrNull {
            it.subtaskId == subtask.id
        }
        if (subtaskOccurrence != null) {
            taskRepository.saveSubtaskCompletion(
                subtaskOccurrence.copy(
                    completedAt = completedAt,
                    modifiedAt = dateTimeProvider.now(DateTimeZone.UTC)
                )
            )
        } else {
            taskRepository.saveSubtaskCompletion(
                eventLocalStore.subtaskOccurrenceFor(subtask, occurrence.id, completedAt)
            )
        }
        saveEvent(occurrence)
    }

    /**
     * One-off tasks keep completion on the subtask itself. The parent task is saved even when the
     * subtask is not among its subtasks.
     */
    suspend fun completeSubtask(task: Task, subtask: SubtaskViewEntity, completedAt: DateTime?) {
        val storedSubtask = task.subtasks.firstOrNull { it.id == subtask.id }
        if (storedSubtask != null) {
            taskRepository.saveSubtask(
                storedSubtask.copy(
                    completedAt = completedAt,
                    modifiedAt = dateTimeProvider.now(DateTimeZone.UTC)
                )
            )
        }
        saveTask(task)
    }

    // Keeps the task from running past 11:59 of the following day
    fun computeTimeOffset(
        selectedTime: DateTime,
        duration: Int,
        day: String
    ): Float {
        // The start is held as a pair of a day offset from day and a time of day, and the end is
        // derived from that pair and the duration.
        val daysOffset = selectedTime.daysToDate(day)
        val timeOfDay = selectedTime.toLocalTime()
        val end = advanceTimeBeforeNoon(daysOffset to timeOfDay, duration)
        var start = daysOffset to timeOfDay
        // Only an end that falls on the next day after 11:59 moves the start, which is then set
        // back from 11:59 of the next day by the duration. Any other end leaves the dropped start
        // unchanged.
        if (end.first == 1 && end.second.isAfter(LocalTime(11, 59))) {
            start = retreatTimeAfterNoon(1 to LocalTime(11, 59), duration)
        }
        // The result is the start's time converted by toOffsetHours with its day offset.
        return start.second.toOffsetHours(
            start.first
        )
    }

    /**
     * Puts the task at the top of the inbox order and takes it out of the all-day row.
     */
    suspend fun moveTaskToInbox(eventId: String) {
        val originTask = taskRepository.getTask(eventId)
            ?: return
        val updatedTask = originTask.copy(
            modifiedAt = dateTimeProvider.now(DateTimeZone.UTC),
            sortOrder = 0,
            isInbox = true,
            isAllDay = false
        )
        localStore.onTaskChanged(eventId)
        saveTask(updatedTask)
    }

    /**
     * The dialog gets four callbacks. In order, they launch deleteSingleTask and
     * deleteFutureTasks, call clearSelection, and launch deleteTaskSeries.
     */
    fun showDeleteOptions(event: TimelineTaskViewEntity) {
        uiState.update {
            ShowDeleteOptionsDialog(
                DeleteOptions(
                    event,
                    { viewModelScope.launch { deleteSingleTask(event) } },
                    { viewModelScope.launch { deleteFutureTasks(event) } },
                    { clearSelection() },
                    { viewModelScope.launch { deleteTaskSeries(event) } }
                )
            )
        }
    }

    fun resetDialog() {
        dialogState.update { DragAndDropUpdate() }
    }

    fun clearSelection() {
        uiState.update { EmptyState }
    }

    val dayTasksRepository: TaskRepository get() = taskRepository

    /**
     * The row builder shares this view model's time provider and preferences.
     */
    val timelineRepository = TimelineRowBuilder(
        dateTimeProvider, preferences, TaskScheduler(0), ClockProvider(dateTimeProvider, ClockConfig(26))
    )

    /**
     * The three weeks around the selected day as the screen shows them, rebuilt when the day, the
     * first day of the week, a task of those days or the energy settings change.
     */
    val timeline: StateFlow<ScreenState> = snapshotFlow { selectedDayStore.current() }
        .combine(preferences.weekStart()) { day, _ -> day }
        .transformLatest { day -> DaysFlowCollector(this@TimelineViewModel, day).collectDays(this) }
        .transformLatest { days ->
            val request = TimelineRequest(TimelineRequest.Range(days.day, days.span3Weeks)) { true }
            // A new list of days cancels the previous combine. The task list value is unused and
            // only triggers a rebuild. Each rebuild passes the energy levels, and whether any
            // energy monitor is set, to TaskDetailsFlow for the full layout.
            emitAll(
                combine(
                    taskRepository.observeTasksOnDays(days.span3Weeks),
                    preferences.observeEnergyMonitor(),
                    preferences.observeDailyEnergyLevels()
                ) { _, energyMonitor, levels ->
                    TaskDetailsFlow(this@TimelineViewModel)(request, TimelineLayout.Full, energyMonitor.isNotEmpty(), levels)
                }
            )
        }
        .flowOn(defaultDispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), LoadingState(formatDateTime(selectedDayStore.current())))

    init {
        // A task opened from a notification or a widget selects its day.
        viewModelScope.launch {
            // Arguments with consumeAfterSelection are cleared once handled so they do not select
            // the day again, and the null written back is skipped by the check.
            timelineNavigationEventHolder.pending.collect { args ->
                if (args != null) {
                    // A missing date selects today through selectDay.
                    selectDay(args.date.orEmpty())
                    if (args.consumeAfterSelection) timelineNavigationEventHolder.pending.value = null
                }
            }
        }
    }

    /** The energy points of a day: the first stored range that holds it, 20 if none does. */
    suspend fun dailyEnergyPoints(day: LocalDate): Int =
        preferences.observeDailyEnergyLevels().first().firstOrNull { level ->
            (level.start?.isAfter(day) != true) && (level.end?.isBefore(day) != true)
        }?.energyLevel ?: 20

    /** Completes or reopens a task at once, on the selected day for a recurring one. */
    suspend fun updateDayMandatoryEvents(task: TimelineTaskViewEntity, completed: Boolean) =
        TimelineActionHandler(CompleteTask(task, completed), this).handle()

    fun dispatch(action: TimelineAction) = onEvent(action)

    fun dispatchAction(action: TimelineAction) = onEvent(action)

    /** Shows the details sheet of a task with its actions. */
    fun showEventEditor(task: TimelineTaskViewEntity) {
        // Each part of the sheet gets this view model, and the two StateUpdater instances differ
        // only in their last argument.
        uiState.update {
            ShowTaskDetails(
                TaskDetailsAndActions(
                    task,
                    StateUpdater(this, task, 0),
                    StateUpdater(this, task, 1),
                    TimelineTaskCallbacks(this),
                    SubtaskAction(this, task)
                )
            )
        }
    }

    /** Completes a one-off task, or reopens it with a null [completedAt]. */
    suspend fun completeTask(task: TimelineTaskViewEntity, completedAt: DateTime?) {
        // Only the task is written; its occurrences are not touched, and only a single-task
        // notification is sent.
        val originTask = taskRepository.getTask(task.id)
            ?: return
        saveTask(originTask.copy(completedAt = completedAt))
        localStore.onTaskChanged(task.id)
    }

    /** Saves a copy of the task, with its subtasks and reminders, under a new id on the same day. */
    suspend fun duplicateTask(task: TimelineTaskViewEntity) {
        val originTask = taskRepository.getTask(task.id)
            ?: return
        val now = dateTimeProvider.now(DateTimeZone.UTC)
        // The copy clears completedAt and its occurrences, so no per-day state carries over.
        val copy = originTask.copy(id = io.sentry.hints.i.m(), createdAt = now, completedAt = null, occurrences = emptyList())
        saveTask(copy)
        originTask.subtasks.forEach {
            // Subtasks are copied as not done, while reminders are copied as they are.
            taskRepository.saveSubtask(it.copy(id = io.sentry.hints.i.m(), taskId = copy.id, completedAt = null))
        }
        originTask.reminders.forEach {
            taskRepository.saveReminder(it.copy(id = io.sentry.hints.i.m(), taskId = copy.id))
        }
        // A full-list notification follows because a new task id appears.
        localStore.onTasksChanged()
    }
}
