/*
 * Runs the task editor screen: it picks the first screen from the navigation arguments, applies
 * each user edit to an immutable editor state in uiState, and writes the result through
 * TaskRepository when the user saves. Every edit method reads uiState, checks that it holds
 * EditTask, copies the task state with the change and publishes a new EditTask whose save callback
 * is showAnswerDialogOrSaveTask. Saving compares the edited state with the stored task, then
 * either asks which occurrences to change or goes straight to updateTaskAndSubtasks. That method
 * picks one of several write paths: a single task, all occurrences, one occurrence, this and
 * following, or a conversion between single and recurring. After writing, it records the custom
 * colour, reschedules reminders, bumps an engagement counter and closes the editor through
 * dialogState.
 */
package app.editor

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.tracking.AnalyticsTracker as Analytics
import app.analytics.taskCreatedEvent
import app.collections.toArrayList
import app.model.CustomColor
import app.model.TaskColor
import app.model.TaskColor.Companion.parse as parseTaskColor
import app.flow.PendingAiTaskRepository
import app.flow.TaskRepository
import app.data.local.AlertFactory
import app.database.SessionDao as TaskDao_Impl
import app.editor.model.AlertViewEntity
import app.task.state.DurationTick as DurationOption
import app.items.ButtonState as ScreenMode
import app.suggestions.TaskSuggestion
import app.editor.timeblocks.TimeRange
import app.naming.StringResource as ResourceTitle
import app.naming.TaskNameValue as TextTitle
import app.energy.EnergyMonitorViewEntity as EnergyState
import app.energy.energyPoints
import app.metrics.MetricsClient
import app.metrics.captureEvent
import app.model.TaskAnswer as ConfirmationAnswer
import app.task.model.Day as DayInfo
import app.model.OccurrenceMetadata as EventMetadata
import app.model.RecurringType
import app.model.Task
import app.model.TaskOccurrence as TaskEvent
import app.model.TaskType as TaskKind
import app.model.TaskSymbol
import app.model.RecurringType as RecurringOption
import app.navigation.EditorMode
import app.planner.ConflictDetector
import app.planner.SuggestionFactory
import app.forecast.PreferenceStore as DataPreferences
import app.subscription.SubscriptionManager as PremiumSubscriptionManager
import processing.EventProcessor as ReminderScheduler
import app.calendar.SelectedDayStore
import app.symbols.SymbolsStore
import app.time.DateTimeProvider
import app.timing.startTimeOptions
import app.tracking.reportError
import app.tracking.properties.taskProperties
import app.tracking.taskSource
import app.tasks.advanceStartTime as clampEnd
import app.util.durationBetween
import app.util.endOf
import app.util.formatDate as formatDay
import app.tasks.floatToLocalTime as localTimeOfMinutes
import app.util.parseDay
import app.model.RecurringType.Companion.from as recurringTypeOf
import app.util.startOf
import app.util.taskForDay
import app.tracking.track
import com.obvanex.database.StructuredDatabase_Impl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import io.sentry.hints.m
import app.time.endOfDay
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime
import java.util.concurrent.Callable

/**
 * Holds three observable streams that the UI reads: uiState for the screen content, dialogState
 * for dialogs and closing, and uiEvents for one-off events. All database writes go through
 * TaskRepository, and every task or occurrence write passes through saveTask or saveEvent.
 */
class EditorViewModel(
    savedStateHandle: SavedStateHandle,
    val suggestionFactory: SuggestionFactory,
    val taskRepository: TaskRepository,
    val taskMapper: EditorTaskMapper,
    val idGenerator: io.sentry.hints.i,
    val dateTimeProvider: DateTimeProvider,
    val dataPreferences: DataPreferences,
    val availableTimeFinder: AvailableTimeFinder,
    val reminderScheduler: ReminderScheduler,
    val preferences: SharedPreferences,
    val symbolsStore: SymbolsStore,
    val alertFactory: AlertFactory,
    val conflictDetector: ConflictDetector,
    val pendingAiTaskRepository: PendingAiTaskRepository,
    val selectedDayStore: SelectedDayStore,
    val premiumSubscriptionManager: PremiumSubscriptionManager,
    val analytics: Analytics,
    val errorReporter: io.sentry.android.core.internal.gestures.g_2,
) : ViewModel() {

    val taskId: String? = savedStateHandle["taskId"]
    val analyticsSource: String? = savedStateHandle["analyticsSourceParam"]
    /**
     * Missing argument means CREATE; a value that is not an EditorMode constant makes valueOf
     * throw while the view model is being built.
     */
    val editorMode =
        savedStateHandle.get<String>("editorStatusParam")?.let(EditorMode::valueOf)
            ?: EditorMode.CREATE
    val loadPendingAiTask: Boolean = savedStateHandle.get<Boolean>("loadPendingAiTask") ?: false
    val openTaskDetailsDirectly: Boolean =
        savedStateHandle.get<Boolean>("openTaskDetailsDirectly") ?: false
    /**
     * When no start time argument is present, -1000f is passed unchanged to
     * taskMapper.createNewTask.
     */
    val startTimeParam: Float = savedStateHandle.get<Float>("startTimeParam") ?: -1000f
    val orderIndex: Int = savedStateHandle.get<Int>("orderIndexParam") ?: 0
    val selectedDay: String? = savedStateHandle["selectedDayParam"]

    /**
     * Lazy, so the day is fixed on first use and later changes to selectedDayStore do not move it;
     * every write path keyed by currentDay() therefore acts on the day the editor opened with.
     */
    val currentDayLazy: Lazy<String> = lazy {
        selectedDay ?: formatDay(selectedDayStore.selectedDay.value)
    }

    /**
     * Starts as Loading and stays there if the initial load finds nothing, for example when the
     * pending task or the stored task is missing.
     */
    val uiState = MutableStateFlow<EditorUiState>(EditorUiState.Loading())
    val dialogState = MutableStateFlow<EditorDialogState>(EditorDialogState.Hidden)
    val uiEvents = MutableStateFlow<EditorUiEvent>(EditorIdle)

    /**
     * Recent colours and symbols are kept alive for five seconds after the last collector stops
     * and start as empty lists before the first read.
     */
    val recentColors: StateFlow<List<TaskColor>> = dataPreferences.dataStore.data
        .map { dataPreferences.readRecentColors(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val recentSymbols: StateFlow<List<TaskSymbol>> = dataPreferences.recentSymbols()
        .map { it.toList() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    init {
        // The argument checks run in priority order: a pending task wins over taskId, which wins
        // over the direct details flag; the empty suggestions screen is the fallback.
        viewModelScope.launch {
            when {
                loadPendingAiTask -> showPendingAiTask(currentDay())
                taskId != null -> loadTask(taskId, currentDay())
                openTaskDetailsDirectly -> showCreateTask(true)
                else -> showEmptyState(currentDay())
            }
        }
        // Every emission of the subscription state, including the first one, reloads the edit
        // state through refreshTask; outside EditTask this does nothing.
        viewModelScope.launch {
            premiumSubscriptionManager.proState.collect { refreshTask() }
        }
    }

    /**
     * Shows the task held in PendingAiTaskRepository as either a recurring occurrence for the
     * given day or a plain task, keeping its own id.
     */
    suspend fun showPendingAiTask(day: String) {
        val pendingTask = pendingAiTaskRepository.pendingTask
        if (pendingTask != null) {
            if (pendingTask.isRecurring()) {
                showTaskForDay(pendingTask, pendingTask.id, day)
            } else {
                showTask(pendingTask, pendingTask.id)
            }
            // Cleared only after it is shown, so a second editor opened later does not pick up the
            // same pending task again.
            pendingAiTaskRepository.pendingTask = null
        }
    }

    /**
     * Loads a stored task into the editor; when no task has the given id, the method returns and
     * uiState is left unchanged.
     */
    suspend fun loadTask(taskId: String, day: String) {
        // A copied task gets a fresh id, every other mode keeps the original one
        val id = if (editorMode == EditorMode.COPY) idGenerator.m() else taskId
        // The lookup always uses the navigation id, even in COPY mode, where only the editor state
        // receives the other id.
        val task = taskRepository.getTask(taskId) ?: return
        if (task.isRecurring()) {
            showTaskForDay(task, id, day)
        } else {
            showTask(task, id)
        }
    }

    /**
     * Changes the recurrence type of the edited task and flags whether the change is allowed
     * against the stored version.
     */
    suspend fun recurringTypeSelected(option: RecurringOption) {
        val current = uiState.value
        if (current !is EditorUiState.EditTask) {
            reportError(
                errorReporter,
                IllegalStateException("EditorViewModel recurringTypeSelected should be in Edit state, but is in ${uiState.value}")
            )
            return
        }
        val state = current.task
        val task = taskRepository.getTask(state.id)
        // Compatible when the task is new (nothing stored yet), when the type is unchanged, or
        // when switching to Once; for example, a stored daily task switched to weekly sets
        // isRecurrenceCompatible to false.
        val isCompatible = task == null ||
            option.value == task.recurrence.value ||
            option.value == RecurringType.Once.value
        val newValue = option.value
        var subtasks: List<EditorSubtaskViewEntity> = state.subtasks
        // Subtasks are rebuilt only when the type really changes, because each subtask carries the
        // single-task flag in its constructor.
        if (state.recurringType.value != newValue) {
            subtasks = state.subtasks.map { subtask ->
                val isSingleTask = newValue == RecurringType.Once.value
                val updated = EditorSubtaskViewEntity(
                    subtask.id,
                    subtask.orderIndex,
                    subtask.createdAt,
                    subtask.completedAt,
                    subtask.modifiedAt,
                    subtask.isDeleted,
                    isSingleTask,
                    subtask.initialText,
                    subtask.initialChecked,
                    subtask.initialShouldFocus,
                )
                // The constructor takes only the initial text and check values, so the live values
                // typed or checked so far are copied over explicitly to keep unsaved edits.
                updated.textState.value = subtask.textState.value
                updated.checkedState.value = subtask.checkedState.value
                updated
            }
        }
        val newState = state.copy(
            recurringType = recurringTypeOf(newValue),
            subtasks = subtasks,
            isRecurrenceCompatible = isCompatible,
        )
        uiState.update {
            EditorUiState.EditTask(screenMode(), { viewModelScope.launch { showAnswerDialogOrSaveTask() } }, newState)
        }
    }

    /**
     * Removes a subtask from the editor and deletes it from storage at once, before the task
     * itself is saved.
     */
    suspend fun removeSubtask(subtask: EditorSubtaskViewEntity) {
        val current = uiState.value
        if (current !is EditorUiState.EditTask) {
            reportError(
                errorReporter,
                IllegalStateException("EditorViewModel removeSubtask should be in Edit state, but is in ${uiState.value}")
            )
            return
        }
        val state = current.task
        taskRepository.deleteSubtask(subtask.id)
        val subtasks = state.subtasks.toMutableList()
        // remove uses equality and drops only the first matching entry.
        subtasks.remove(subtask)
        val newState = state.copy(subtasks = subtasks)
        uiState.update {
            EditorUiState.EditTask(screenMode(), { viewModelScope.launch { showAnswerDialogOrSaveTask() } }, newState)
        }
    }

    /**
     * Saves a task created in the editor. Task, subtasks, occurrence completions, alerts and
     * reminder scheduling run in that order, followed by analytics and closing the screen.
     */
    suspend fun saveNewTask() {
        val current = uiState.value
        if (current !is EditorUiState.EditTask) return
        var state = current.task
        val textTitle = state.name as? TextTitle
        if (textTitle != null) {
            val text = textTitle.value
            // Only an exactly empty text title is replaced by the string resource title; a null
            // value or whitespace is kept as it is.
            if (text != null && text.isEmpty()) {
                state = state.copy(name = ResourceTitle(2131822595))
            }
        }
        val task = taskMapper.toTask(state)
        saveTask(task)
        for (subtask in taskMapper.toSubtasks(state)) {
            taskRepository.saveSubtask(subtask)
        }
        // For a recurring task, a completed subtask is recorded on the occurrence for the current
        // day rather than on the series.
        if (state.isRecurring()) {
            for (subtask in state.subtasks) {
                if (subtask.completedAt != null) {
                    updateSubtaskEvent(state, subtask)
                }
            }
        }
        // Alerts are written from the mapped task, and rescheduling runs after they are stored so
        // it sees them.
        saveAlerts(task)
        reminderScheduler.rescheduleReminders()
        val color = state.color
        if (color is CustomColor) {
            dataPreferences.addRecentColor(color.hex)
        }
        // Publishes the created task through PendingAiTaskRepository so other screens can react to
        // it.
        pendingAiTaskRepository.createdTask.update { task }
        val source = analyticsSource
        // A task with a day gets ISO start and end times in its analytics; a task without one,
        // such as an inbox task, is tracked with empty strings.
        if (!state.day.dayKey.isBlank()) {
            val start = state.day.date.withTime(state.startTime)
            val event = taskCreatedEvent(
                taskProperties(
                    task, null,
                    dateTimeProvider.formatIso(start),
                    dateTimeProvider.formatIso(start.plusMinutes(state.duration))
                ),
                source
            )
            analytics.track(event)
        } else {
            analytics.track(taskCreatedEvent(taskProperties(task, null, "", ""), source))
        }
        incrementEngageCounter()
        // The selected day is moved to the task date as part of building the Close state, so the
        // calendar shows the day the task landed on; no change is made when the date is blank.
        dialogState.update {
            if (!task.date.isBlank()) {
                selectedDayStore.selectedDay.value = parseDay(dateTimeProvider, task.date)
            }
            EditorDialogState.Close(task.date)
        }
    }

    /**
     * Save entry point for an edited task. It opens the occurrence question only when a recurring
     * task stays recurring and something other than completion changed; in every other case it
     * saves at once.
     */
    suspend fun showAnswerDialogOrSaveTask() {
        val current = uiState.value
        if (current !is EditorUiState.EditTask) {
            reportError(
                errorReporter,
                IllegalStateException("EditorViewModel showAnswerDialogOrSaveTask should be in Edit state, but is in ${uiState.value}")
            )
            return
        }
        val state = current.task
        // With no stored task, nothing is saved and no dialog appears.
        var task = taskRepository.getTask(state.id) ?: return
        if (task.isRecurring()) {
            // A recurring task is compared in its form for the current day, with the date set to
            // that day.
            task = taskForDay(task, currentDay()).copy(date = currentDay())
        }
        if (task.isRecurring() && state.isRecurring()) {
            val isAllDay = state.isAllDay
            val wasAllDay = task.isAllDay
            // Ask which occurrences to change only when something besides completion was edited
            val hasChanges = run changes@{
                // Duration and start time count only when neither version is all-day, since
                // all-day tasks do not use them.
                if (!isAllDay && !wasAllDay && state.duration != task.duration) return@changes true
                if (!isAllDay && !wasAllDay && state.startTime != localTimeOfMinutes(task.startTime)) {
                    return@changes true
                }
                // Any difference in title, symbol, symbol flag, colour, all-day flag, notes,
                // energy or interval counts as a change.
                val sameFields = taskMapper.resolveTitle(state.name) == task.title &&
                    state.symbol == task.icon &&
                    state.isSymbolSet == task.hasAlarm &&
                    state.color == task.color &&
                    isAllDay == wasAllDay &&
                    state.notes.text.value == task.notes &&
                    state.energyMonitor.energyLevel == task.energy &&
                    state.recurringInterval == task.recurrenceInterval
                if (!sameFields) return@changes true
                if (state.subtasks.isNotEmpty() || task.subtasks.isNotEmpty()) {
                    // Marks each edited subtask that is new, moved or retitled; check state is not
                    // compared here.
                    val subtaskChanges = state.subtasks.map { subtask ->
                        val saved = task.subtasks.firstOrNull { subtask.id == it.id }
                        saved == null || subtask.orderIndex != saved.position || subtask.textState.value != saved.title
                    }
                    // An empty marker list here means the editor has no subtasks but the stored
                    // task has some, so subtasks were removed and that counts as a change.
                    if (subtaskChanges.isEmpty() || subtaskChanges.any { it }) return@changes true
                }
                // Compares enabled alerts with stored reminders. Example: two alerts with one
                // enabled against one stored reminder passes this test and goes on to the
                // per-alert check below.
                if (state.alerts.count { it.isEnabled } != task.reminders.size) return@changes true
                // Matches by type, so an alert counts as changed when no stored reminder has its
                // type or when the id, offset or time differ.
                state.alerts.any { alert ->
                    val saved = task.reminders.firstOrNull { alert.type == it.type }
                    saved == null ||
                        saved.id != alert.id ||
                        saved.type != alert.type ||
                        saved.offset != alert.offsetMinutes ||
                        saved.time != alert.time
                }
            }
            if (hasChanges) {
                dialogState.update { EditorDialogState.AnswerDialog }
                return
            }
        }
        // A null answer lets updateTaskAndSubtasks choose the write path itself.
        updateTaskAndSubtasks(null)
    }

    /**
     * Switches the edited task to all-day and replaces its alerts with the factory's all-day
     * defaults, dropping any alerts set before.
     */
    suspend fun showAsAllDay() {
        val current = uiState.value
        if (current !is EditorUiState.EditTask) {
            reportError(
                errorReporter,
                IllegalStateException("EditorViewModel showAsAllDay should be in Edit state, but is in ${uiState.value}")
            )
            return
        }
        val state = current.task
        // All-day tasks need a position in the day's list, so a missing order index becomes 0.
        val index = state.orderIndex ?: 0
        val alerts = alertFactory.defaultAllDayAlerts()
        val newState = state.copy(
            orderIndex = index,
            isAllDay = true,
            isInInbox = false,
            alerts = alerts,
        )
        uiState.update {
            EditorUiState.EditTask(screenMode(), { viewModelScope.launch { showAnswerDialogOrSaveTask() } }, newState)
        }
    }

    /**
     * Switches to a timed task with the factory's timed default alerts; the order index is cleared
     * because timed tasks do not use a list position.
     */
    suspend fun showAsTimedTask() {
        val current = uiState.value
        if (current !is EditorUiState.EditTask) {
            reportError(
                errorReporter,
                IllegalStateException("EditorViewModel showAsTimedTask should be in Edit state, but is in ${uiState.value}")
            )
            return
        }
        val state = current.task
        val alerts = alertFactory.defaultTimedAlerts()
        val newState = state.copy(
            orderIndex = null,
            isAllDay = false,
            isInInbox = false,
            alerts = alerts,
        )
        uiState.update {
            EditorUiState.EditTask(screenMode(), { viewModelScope.launch { showAnswerDialogOrSaveTask() } }, newState)
        }
    }

    /**
     * Moves from the empty suggestions screen to the edit form. force lets it start from any state
     * with a blank title and a default symbol.
     */
    suspend fun showCreateTask(force: Boolean) {
        val color = parseTaskColor(dataPreferences.defaultColor().first())
        // An empty current day gives a task with no date.
        val date = if (currentDay().length > 0) parseDay(dateTimeProvider, currentDay()) else null
        val current = uiState.value
        // The title and symbol typed on the empty screen carry over into the new task.
        var seed = if (current is EditorUiState.Empty) TaskSeed(current.title, current.symbol) else null
        if (seed == null && !force) {
            reportError(
                errorReporter,
                IllegalStateException("EditorViewModel showCreateTask should be in Empty state, but is in ${uiState.value}")
            )
            return
        }
        // Reached only when force is set and the screen was not Empty; the symbol stored under
        // "at" is used when it exists, otherwise TaskSymbol.Default.
        if (seed == null) {
            val symbol = symbolsStore.getSymbol("at")
            seed = TaskSeed("", if (symbol != null) TaskSymbol(symbol.name, symbol.code) else TaskSymbol.Default)
        }
        val state = taskMapper.createNewTask(
            idGenerator.m(),
            seed.title,
            seed.symbol,
            color,
            date,
            startTimeParam,
            orderIndex,
            editorMode,
            force,
        )
        // Uses the CreateTask screen mode whatever the editor mode is; the callback here returns
        // to the empty suggestions screen.
        uiState.update {
            EditorUiState.EditTask(
                ScreenMode.CreateTask,
                { viewModelScope.launch { showEmptyState(currentDay()) } },
                state
            )
        }
    }

    /**
     * Builds the empty screen with suggestions taken from the five most recently created tasks,
     * topped up with default suggestions.
     */
    suspend fun showEmptyState(day: String) {
        val color = parseTaskColor(dataPreferences.defaultColor().first())
        val taskDao = taskRepository.taskDao as TaskDao_Impl
        // The query takes one bound argument; the LIMIT bound next is 5, so only the five newest
        // tasks by createdAt are read.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM tasks ORDER BY createdAt DESC LIMIT ?", 1)
        query.bindLong(1, 5)
        val tables = arrayOf("subtasks", "alert", "events", "tasks")
        // The Room flow watches the four listed tables and runs the read in a transaction; only
        // its first emission is used, so later database changes do not update the list.
        val entities = CoroutinesRoom.createFlow(
            taskDao.db as StructuredDatabase_Impl,
            true,
            tables,
            Callable { taskDao.readTasks(query) }
        ).flowOn(taskRepository.ioDispatcher)
        val recentTasks = entities
            .map { it.map(taskRepository.mapper::toTask) }
            .flowOn(taskRepository.ioDispatcher)
            .first()
        // Only Normal tasks become suggestions. Example: if two of the five recent tasks are
        // Normal, the list holds two entries, which is fewer than three, so the defaults are
        // appended after them.
        val normalTasks = recentTasks.filter { it.type == TaskKind.Normal }
        val suggestions = ArrayList<TaskSuggestion>(normalTasks.size)
        for (task in normalTasks) {
            suggestions.add(suggestionFactory.fromTask(task, day, editorMode))
        }
        val items = suggestions.toMutableList()
        if (items.size < 3) {
            items.addAll(suggestionFactory.defaults(color, day, editorMode))
        }
        // The empty state starts with a blank title and the "at" symbol, or the default symbol;
        // its save callback opens the edit form without force.
        uiState.update {
            val onSave: () -> Unit = { viewModelScope.launch { showCreateTask(false) } }
            val symbol = symbolsStore.getSymbol("at")
            EditorUiState.Empty(
                ScreenMode.Empty,
                onSave,
                items,
                "",
                if (symbol != null) TaskSymbol(symbol.name, symbol.code) else TaskSymbol.Default
            )
        }
    }

    /**
     * Opens the edit form filled from the chosen suggestion; saving from there always creates a
     * new task through saveNewTask.
     */
    suspend fun suggestionSelected(suggestion: TaskSuggestion) {
        uiState.update {
            val onSave: () -> Unit = { viewModelScope.launch { saveNewTask() } }
            EditorUiState.EditTask(ScreenMode.CreateTask, onSave, taskMapper.fromSuggestion(suggestion))
        }
    }

    /**
     * Rebuilds the edit state through taskMapper.refresh and leaves hidden tasks and non-edit
     * screens alone.
     */
    suspend fun refreshTask() {
        val current = uiState.value
        if (current !is EditorUiState.EditTask) return
        val state = current.task
        // A hidden task keeps its state exactly as it is.
        if (state.isHidden) return
        val newState = taskMapper.refresh(state)
        uiState.update {
            // An edit made while the refresh read the settings is kept: the refresh starts again from it.
            if (it !is EditorUiState.EditTask || it.task !== state) return refreshTask()
            EditorUiState.EditTask(screenMode(), { viewModelScope.launch { showAnswerDialogOrSaveTask() } }, newState)
        }
    }

    /**
     * Second step after the date change dialog: it always splits off only this occurrence and,
     * because no original task is passed, no update analytics are sent.
     */
    suspend fun updateTaskAndSubtaskAfterConfirmation() {
        val current = uiState.value
        if (current !is EditorUiState.EditTask) {
            reportError(
                errorReporter,
                IllegalStateException("EditorViewModel updateTaskAndSubtaskAfterConfirmation should be in Edit state, but is in ${uiState.value}")
            )
            return
        }
        val state = current.task
        // Everything after the split mirrors the closing part of updateTaskAndSubtasks: recent
        // colour, reminder rescheduling, the counter and closing on the task's day.
        updateOnlyThisOccurrence(state, null)
        val color = state.color
        if (color is CustomColor) {
            dataPreferences.addRecentColor(color.hex)
        }
        reminderScheduler.rescheduleReminders()
        incrementEngageCounter()
        dialogState.update {
            val day = state.day
            if (!day.dayKey.isBlank()) {
                selectedDayStore.selectedDay.value = parseDay(dateTimeProvider, day.dayKey)
            }
            EditorDialogState.Close(day.dayKey)
        }
    }

    /**
     * Turns candidate start points, as (day offset, time) pairs, into time ranges of the given
     * length, with formatted start and end labels.
     */
    fun createTimeBlocks(duration: Int, times: ArrayList<Pair<Int, LocalTime>>): ArrayList<TimeRange> {
        val timeBlocks = ArrayList<TimeRange>(times.size)

        // endOf returns the end as a (day offset, time) pair, so a range that crosses midnight
        // carries a different offset at its end.
        for (i in times) {
            val updatedTimes = endOf(i, duration)

            val startTime = i.second

            val endTime = updatedTimes.second

            timeBlocks += TimeRange(
                absoluteStartTime = startTime,
                absoluteStartTick = i.first,
                absoluteEndTime = endTime,
                absoluteEndTick = updatedTimes.first,
                startTimeString = dateTimeProvider.formatTime(startTime, i.first),
                endTimeString = dateTimeProvider.formatTime(endTime, updatedTimes.first),
                blockHeight = duration
            )
        }

        return timeBlocks
    }

    /**
     * Flips one alert between enabled and disabled by asking the factory for a new instance of the
     * matching kind.
     */
    fun toggleAlert(alert: AlertViewEntity) {
        val current = uiState.value
        if (current is EditorUiState.EditTask) {
            val state = current.task
            val alerts = ArrayList<AlertViewEntity>()
            for (item in state.alerts) {
                var updated: AlertViewEntity? = item
                if (item.id == alert.id) {
                    val type = item.type
                    val isEnabled = item.isEnabled
                    // Alert types with ordinal 0 or 1 keep their id and offset; ordinal 3 gets a
                    // value from idGenerator.m() as its id and keeps its time; any other ordinal
                    // gives null.
                    updated = when (type.ordinal) {
                        0, 1 -> if (!isEnabled) {
                            alertFactory.enabledAlert(item.id, type, item.offsetValue)
                        } else {
                            alertFactory.disabledAlert(item.id, type, item.offsetValue)
                        }
                        3 -> if (!isEnabled) {
                            alertFactory.enabledTimeAlert(idGenerator.m(), item.time)
                        } else {
                            alertFactory.disabledTimeAlert(idGenerator.m(), item.time)
                        }
                        else -> null
                    }
                }
                // A null result is not added, so for other alert types the toggled alert is left
                // out of the new list.
                if (updated != null) {
                    alerts.add(updated)
                }
            }
            uiState.update {
                EditorUiState.EditTask(
                    screenMode(),
                    { viewModelScope.launch { showAnswerDialogOrSaveTask() } },
                    state.copy(alerts = alerts)
                )
            }
            return
        }
        reportError(
            errorReporter,
            IllegalStateException("EditorViewModel toggleAlert should be in Edit state, but is in ${uiState.value}")
        )
    }

    /**
     * Sends a sampled "Task Updated" event that lists which fields differ between the stored task
     * and the updated one.
     */
    suspend fun trackTaskUpdated(originalTask: Task, updatedTask: Task, startTime: String, endTime: String) {
        val properties = taskProperties(updatedTask, null, startTime, endTime).toMutableMap()
        properties["task_source"] = taskSource(updatedTask)
        val updateTypes = ArrayList<String>()
        val completedAt = updatedTask.completedAt
        // Completion counts only when it switches between completed and not completed; a new
        // completion timestamp on an already completed task is not reported.
        if ((originalTask.completedAt != null) != (completedAt != null)) {
            updateTypes.add(if (completedAt != null) "task_completed" else "task_uncompleted")
        }
        if (originalTask.title != updatedTask.title) {
            updateTypes.add("title_changed")
        }
        if (originalTask.notes != updatedTask.notes) {
            updateTypes.add("notes_changed")
        }
        if (originalTask.icon.name != updatedTask.icon.name || originalTask.icon.code != updatedTask.icon.code) {
            updateTypes.add("icon_changed")
        }
        if (originalTask.color != updatedTask.color) {
            updateTypes.add("color_changed")
        }
        if (!originalTask.type().equals(updatedTask.type())) {
            updateTypes.add("type_changed")
        }
        if (originalTask.energy != updatedTask.energy) {
            updateTypes.add("energy_level_changed")
        }
        if (originalTask.subtasks != updatedTask.subtasks) {
            updateTypes.add("subtasks_changed")
        }
        if (originalTask.recurrence != updatedTask.recurrence ||
            originalTask.recurrenceInterval != updatedTask.recurrenceInterval
        ) {
            updateTypes.add("recurrence_changed")
        }
        val originalDuration = originalTask.duration
        val wasInbox = originalTask.isInbox
        val updatedDuration = updatedTask.duration
        val isInbox = updatedTask.isInbox
        // Date, time, timezone and alert changes are reported only when the task is scheduled both
        // before and after; when both are in the inbox only duration is reported, and moving into
        // or out of the inbox reports none of these.
        if (!isInbox && !wasInbox) {
            if (originalTask.date != updatedTask.date) {
                updateTypes.add("date_changed")
            }
            if (originalTask.startTime != updatedTask.startTime) {
                updateTypes.add("start_time_changed")
            }
            if (originalDuration != updatedDuration) {
                updateTypes.add("duration_changed")
            }
            if (originalTask.timeZone != updatedTask.timeZone) {
                updateTypes.add("timezone_changed")
            }
            if (originalTask.reminders != updatedTask.reminders) {
                updateTypes.add("alerts_changed")
            }
        } else if (isInbox && wasInbox && originalDuration != updatedDuration) {
            updateTypes.add("duration_changed")
        }
        // Alert sound changes are reported in every case, inbox or not.
        if (originalTask.alertSound != updatedTask.alertSound) {
            updateTypes.add("alert_sound_changed")
        }
        properties["update_type"] = updateTypes
        val trackedProperties = properties.toMutableMap()
        val source = analyticsSource
        if (source != null) {
            trackedProperties["update_source"] = source
        }
        // Each step builds a new map copy, so the properties from taskProperties are not changed
        // in place.
        val sampledProperties = trackedProperties.toMutableMap()
        // The rate is below 1.0, so the sampling keys are always added, asking the metrics client
        // to sample by distinct id at a threshold of 0.1.
        val sampleRate = 0.1
        if (sampleRate < 1.0) {
            sampledProperties["\$sample_type"] = "sampleByDistinctId"
            sampledProperties["\$sample_threshold"] = sampleRate
        }
        captureEvent(MetricsClient.DEFAULT, "Task Updated", null, sampledProperties, emptyMap(), emptyMap())
    }

    /**
     * Writes the edited state over the whole series, keeping the task id so every occurrence
     * follows the change.
     */
    suspend fun updateAllOccurrences(state: EditorTaskViewEntity, originalTask: Task) {
        val task = taskMapper.toTask(state)
        saveTask(task)
        for (subtask in taskMapper.toSubtasks(state)) {
            taskRepository.saveSubtask(subtask)
        }
        // Stored reminders are deleted and cancelled before the current alerts are written, so
        // alerts removed in the editor do not survive.
        taskRepository.deleteReminders(state.id)
        reminderScheduler.cancelReminders(state.id)
        saveAlerts(task)
        // Without a day, the update is saved but not tracked.
        if (!state.day.dayKey.isBlank()) {
            val start = state.day.date.withTime(state.startTime)
            val startText = dateTimeProvider.formatIso(start)
            val end = start.plusMinutes(state.duration)
            val endText = dateTimeProvider.formatIso(end)
            trackTaskUpdated(originalTask, task, startText, endText)
        }
    }

    /**
     * Splits the current day off a recurring series into a separate one-time task. The series
     * occurrence for that day is marked skipped and linked to the new task.
     */
    suspend fun updateOnlyThisOccurrence(state: EditorTaskViewEntity, originalTask: Task?) {
        val task = taskMapper.toTask(state)
        // The detached task takes a value from idGenerator.m() as its id and recurrence Once,
        // while the series keeps the state's id.
        val detachedTask = task.copy(id = idGenerator.m(), recurrence = RecurringType.Once)
        saveTask(detachedTask)
        for (subtask in taskMapper.toSubtasks(state)) {
            // The detached task gets copies of the subtasks, so the series keeps its own.
            taskRepository.saveSubtask(subtask.copy(id = idGenerator.m(), taskId = detachedTask.id))
        }
        saveAlerts(detachedTask)
        // Uses currentDay(), the day the editor was opened for, not the day chosen in the state.
        val event = taskRepository.observeOccurrence(state.id, currentDay()).first()
        // The occurrence of the series on this day now points to the detached task
        val updatedEvent = if (event != null) {
            event.copy(isSkipped = true, replacementTaskId = detachedTask.id)
        } else {
            taskMapper.createEvent(state, currentDay()).copy(isSkipped = true, replacementTaskId = detachedTask.id)
        }
        saveEvent(updatedEvent)
        // Analytics are sent only when an original task is known and the state has a day.
        if (originalTask != null && !state.day.dayKey.isBlank()) {
            val start = state.day.date.withTime(state.startTime)
            val startText = dateTimeProvider.formatIso(start)
            val end = start.plusMinutes(state.duration)
            val endText = dateTimeProvider.formatIso(end)
            trackTaskUpdated(originalTask, task, startText, endText)
        }
    }

    /**
     * Turns a recurring task into a single one by soft-deleting the series with all its
     * occurrences and saving the edit under the id from idGenerator.m().
     */
    suspend fun convertToSingleTask(state: EditorTaskViewEntity, originalTask: Task) {
        val deletedTask = originalTask.copy(isDeleted = true)
        saveTask(deletedTask)
        // Every occurrence of the old series is flagged as belonging to a deleted task so it is no
        // longer shown.
        for (event in taskRepository.observeOccurrences(state.id).first()) {
            saveEvent(event.copy(isTaskDeleted = true))
        }
        taskRepository.deleteReminders(deletedTask.id)
        reminderScheduler.cancelReminders(deletedTask.id)
        // updateTask saves the new task and sends the analytics, comparing it with the deleted
        // series.
        val newState = state.copy(id = idGenerator.m())
        updateTask(newState, originalTask)
    }

    /**
     * Turns a single task into a recurring one by soft-deleting it and saving the edit as a new
     * task.
     */
    suspend fun convertToRecurringTask(state: EditorTaskViewEntity, originalTask: Task) {
        val deletedTask = originalTask.copy(isDeleted = true)
        saveTask(deletedTask)
        taskRepository.deleteReminders(deletedTask.id)
        reminderScheduler.cancelReminders(deletedTask.id)
        val mappedTask = taskMapper.toTask(state)
        val newTask = mappedTask.copy(id = idGenerator.m())
        saveTask(newTask)
        // Subtasks keep their ids but are moved to the new task id.
        for (subtask in taskMapper.toSubtasks(state)) {
            taskRepository.saveSubtask(subtask.copy(taskId = newTask.id))
        }
        // Without this, the completion would be lost, because a recurring task records completion
        // per occurrence.
        if (originalTask.isCompleted()) {
            // Keep the completion of the former single task as a completed occurrence
            val day = currentDay()
            val eventId = idGenerator.m()
            val zone = DateTimeZone.UTC
            val mapperDateTimeProvider = taskMapper.dateTimeProvider
            val createdAt = mapperDateTimeProvider.now(zone)
            val updatedAt = mapperDateTimeProvider.now(zone)
            // The occurrence is for currentDay() and uses the new task's sort order; its
            // completion time is then set to the original task's completedAt.
            val event = TaskEvent(
                eventId,
                createdAt,
                updatedAt,
                "",
                "",
                false,
                newTask.id,
                day,
                newTask.sortOrder,
                false,
                null,
                newTask.completedAt,
                emptyList(),
                EventMetadata(),
            ).copy(completedAt = originalTask.completedAt)
            saveEvent(event)
        }
        saveAlerts(newTask)
        // The conversion is saved without tracking when the state has no day.
        if (state.day.dayKey.isBlank()) return
        val start = state.day.date.withTime(state.startTime)
        val startText = dateTimeProvider.formatIso(start)
        val end = start.plusMinutes(state.duration)
        val endText = dateTimeProvider.formatIso(end)
        trackTaskUpdated(originalTask, newTask, startText, endText)
    }

    /**
     * Records one subtask's check state on the current day's occurrence of a recurring task,
     * creating the occurrence if it does not exist yet.
     */
    suspend fun updateSubtaskEvent(state: EditorTaskViewEntity, subtask: EditorSubtaskViewEntity) {
        val event = taskRepository.observeOccurrence(state.id, currentDay()).first()
        // With no occurrence yet, a new one is built from the state; its subtask completion is
        // saved and then the occurrence itself.
        if (event == null) {
            val newEvent = taskMapper.createEvent(state, currentDay())
            val subtaskEvent = taskMapper.createSubtaskEvent(subtask, newEvent.id)
            taskRepository.saveSubtaskCompletion(subtaskEvent)
            saveEvent(newEvent)
            return
        }
        // An existing completion record for this subtask is updated in place: checked sets
        // completedAt to now in UTC, unchecked clears it, and modifiedAt is set to now either way.
        val existing = event.subtaskCompletions.firstOrNull { it.subtaskId == subtask.id }
        if (existing != null) {
            val updated = existing.copy(
                completedAt = if (subtask.checkedState.value) dateTimeProvider.now(DateTimeZone.UTC) else null,
                modifiedAt = dateTimeProvider.now(DateTimeZone.UTC),
            )
            taskRepository.saveSubtaskCompletion(updated)
        } else {
            taskRepository.saveSubtaskCompletion(taskMapper.createSubtaskEvent(subtask, event.id))
        }
        // The occurrence is saved again even though only its completion changed, so saveEvent
        // applies touched() to it.
        saveEvent(event)
    }

    /**
     * Central save for an existing task. It chooses the write path from the stored and edited
     * recurrence and from the dialog answer, and Cancel only hides the dialog.
     */
    suspend fun updateTaskAndSubtasks(answer: ConfirmationAnswer?) {
        if (answer == ConfirmationAnswer.Cancel) {
            dialogState.update { EditorDialogState.Hidden }
            return
        }
        val current = uiState.value
        if (current !is EditorUiState.EditTask) {
            reportError(
                errorReporter,
                IllegalStateException("EditorViewModel updateTaskAndSubtasks should be in Edit state, but is in ${uiState.value}")
            )
            return
        }
        val state = current.task
        // When no stored task exists, nothing is written, but the closing steps below still run.
        var task = taskRepository.getTask(state.id)
        if (task != null) {
            // A recurring task is compared in its form for the current day, as in
            // showAnswerDialogOrSaveTask.
            if (task.isRecurring()) {
                task = taskForDay(task, currentDay()).copy(date = currentDay())
            }
            // Stored recurring and edited recurring use the answer; stored recurring and edited
            // single convert to single; stored single and edited recurring convert to recurring;
            // otherwise the single task is updated in place.
            if (task.isRecurring()) {
                if (state.isRecurring()) {
                    when (answer) {
                        ConfirmationAnswer.OnlyThis -> updateOnlyThisOccurrence(state, task)
                        ConfirmationAnswer.ThisAndFollowing -> updateThisAndFollowing(state, task)
                        ConfirmationAnswer.All -> updateAllOccurrences(state, task)
                        else -> {
                            // With no answer, a change of day or a move to the inbox needs the
                            // date change dialog first. Example: the stored occurrence is for one
                            // day and the form shows another, so the dialog opens and nothing is
                            // saved yet.
                            if (task.date != state.day.dayKey || state.isInInbox) {
                                dialogState.update { EditorDialogState.DateChangeDialog }
                                return
                            }
                            updateAllOccurrences(state, task)
                        }
                    }
                } else {
                    convertToSingleTask(state, task)
                }
            } else if (state.isRecurring()) {
                convertToRecurringTask(state, task)
            } else {
                updateTask(state, task)
            }
        }
        // Only custom colours go to the recent colours list; built-in colours are not recorded.
        val color = state.color
        if (color is CustomColor) {
            dataPreferences.addRecentColor(color.hex)
        }
        reminderScheduler.rescheduleReminders()
        incrementEngageCounter()
        // Closing moves the selected day to the edited task's day, so the list opens on it.
        dialogState.update {
            val day = state.day
            if (!day.dayKey.isBlank()) {
                selectedDayStore.selectedDay.value = parseDay(dateTimeProvider, day.dayKey)
            }
            EditorDialogState.Close(day.dayKey)
        }
    }

    /**
     * Ends the old series the day before the current day and starts a new series, under the id
     * from idGenerator.m(), from the current day on with the edited values.
     */
    suspend fun updateThisAndFollowing(state: EditorTaskViewEntity, originalTask: Task) {
        val day = currentDay()
        val date = parseDay(dateTimeProvider, day)
        // The new series' start date is the current day, built with the same formatting as the day
        // header.
        val dayInfo = DayInfo(
            date,
            dateTimeProvider.endOfDay(date),
            currentDay(),
            dateTimeProvider.formatWeekday(date),
            dateTimeProvider.formatDayOfMonth(date),
            dateTimeProvider.formatMonth(date),
        )
        // The edited occurrence starts a new series from this day on
        val newState = state.copy(id = idGenerator.m(), recurringStartDate = dayInfo)
        val newTask = taskMapper.toTask(newState)
        saveTask(newTask)
        for (subtask in taskMapper.toSubtasks(newState)) {
            taskRepository.saveSubtask(subtask.copy(id = idGenerator.m()))
        }
        saveAlerts(newTask)
        // The day before the current day becomes the last day of the old series.
        val repeatUntil = formatDay(date.minusDays(1))
        // The stored series is written back in its form for the current day, with only the end
        // date added.
        val storedTask = taskRepository.observeTask(state.id).first()
        if (storedTask != null) {
            saveTask(taskForDay(storedTask, currentDay()).copy(recurrenceEndDate = repeatUntil))
        }
        // Occurrences on the current day or later are moved to the new series so their completions
        // and skips follow it; earlier ones stay with the old series.
        val events = taskRepository.observeOccurrences(state.id).first().filter { event ->
            event.date == currentDay() || parseDay(dateTimeProvider, event.date).isAfter(date)
        }
        for (event in events) {
            saveEvent(event.copy(taskId = newTask.id))
        }
        // Reminders are deleted under the old id; the caller's rescheduleReminders runs after this
        // method returns.
        taskRepository.deleteReminders(state.id)
        if (!state.day.dayKey.isBlank()) {
            val start = state.day.date.withTime(state.startTime)
            val startText = dateTimeProvider.formatIso(start)
            val end = start.plusMinutes(state.duration)
            val endText = dateTimeProvider.formatIso(end)
            trackTaskUpdated(originalTask, newTask, startText, endText)
        }
    }

    /**
     * Modes without their own entry, such as CREATE and ADD_FROM_INBOX, use the create screen.
     */
    fun screenMode(): ScreenMode = when (editorMode) {
        EditorMode.COPY -> ScreenMode.CopyTask
        EditorMode.UPDATE -> ScreenMode.UpdateTask
        EditorMode.ADD -> ScreenMode.AddTask
        else -> ScreenMode.CreateTask
    }

    /**
     * Each action runs in its own coroutine in viewModelScope, so long suspending actions do not
     * block the caller.
     */
    fun onEvent(action: EditorAction) {
        viewModelScope.launch { action.perform(this@EditorViewModel) }
    }

    /**
     * Applies a new duration, with the end capped at noon of the following day, then rebuilds the
     * end label, time blocks, conflicts and energy points from that.
     */
    fun durationSelected(duration: Int) {
        val current = uiState.value
        if (current is EditorUiState.EditTask) {
            val state = current.task
            val startTime = state.startTime
            // An end time may not go past noon of the following day
            val latestEnd = Pair(1, LocalTime(12, 0))
            // clampEnd returns the end as a (day offset, time) pair.
            val end = clampEnd(duration, Pair(state.startDayOffset, state.startTime), latestEnd)
            val startDayOffset = state.startDayOffset
            // The actual duration is measured again from the capped end, so it can be shorter than
            // the requested duration.
            val actualDuration = durationBetween(Pair(startDayOffset, startTime), end)
            // Time blocks, conflicts and energy points use the actual duration, while the duration
            // field keeps the value the user picked.
            val timeBlocks = createTimeBlocks(actualDuration, toArrayList(startTimeOptions(actualDuration)))
            val durationOption = DurationOption(actualDuration)
            val conflicts = conflictDetector.detect(
                state.localTimeBundle,
                startTime,
                startDayOffset,
                state.day.dayKey,
                actualDuration
            )
            val endTime = end.second
            val endDayOffset = end.first
            val energy = state.energyMonitor
            val newState = state.copy(
                endTime = endTime,
                endDayOffset = endDayOffset,
                endTimeText = dateTimeProvider.formatTime(endTime, endDayOffset),
                intervals = timeBlocks,
                duration = duration,
                durationTick = durationOption,
                energyMonitor = EnergyState(energy.isEnabled, energy.energyLevel, energyPoints(energy.energyLevel, actualDuration)),
                localTimeBundle = conflicts,
            )
            uiState.update {
                EditorUiState.EditTask(screenMode(), { viewModelScope.launch { showAnswerDialogOrSaveTask() } }, newState)
            }
        } else {
            reportError(
                errorReporter,
                IllegalStateException("EditorViewModel durationSelected should be in Edit state, but is in ${uiState.value}")
            )
        }
    }

    /**
     * Always returns the day fixed by currentDayLazy on first use.
     */
    fun currentDay(): String = currentDayLazy.value

    /**
     * Counts saves in SharedPreferences, up to a limit of 10000.
     */
    fun incrementEngageCounter() {
        val key = "engage_counter"
        val count = preferences.getInt(key, 0)
        // At 10000 the counter stops, so it never goes past that value.
        if (count >= 10000) return
        preferences.edit().putInt(key, count + 1).apply()
    }

    /**
     * Removes one alert by id; an unknown id leaves the state unchanged, and no error is reported.
     */
    fun removeAlert(alertId: String) {
        val current = uiState.value
        if (current is EditorUiState.EditTask) {
            val state = current.task
            val alert = state.alerts.firstOrNull { it.id == alertId }
            if (alert != null) {
                val alerts = state.alerts.toMutableList()
                alerts.remove(alert)
                uiState.update {
                    EditorUiState.EditTask(
                        screenMode(),
                        { viewModelScope.launch { showAnswerDialogOrSaveTask() } },
                        state.copy(alerts = alerts)
                    )
                }
            }
            return
        }
        reportError(
            errorReporter,
            IllegalStateException("EditorViewModel removeAlert should be in Edit state, but is in ${uiState.value}")
        )
    }

    /**
     * Shows a recurring task in its form for the given day, with id as the editor id.
     */
    suspend fun showTaskForDay(task: Task, id: String, day: String) {
        val dayTask = taskForDay(task, day)
        val state = taskMapper.toEditorTask(dayTask, id, editorMode, day, null)
        uiState.update {
            EditorUiState.EditTask(screenMode(), { viewModelScope.launch { showAnswerDialogOrSaveTask() } }, state)
        }
    }

    /**
     * Shows a non-recurring task; only in ADD_FROM_INBOX mode does it look up a start time for the
     * current day.
     */
    suspend fun showTask(task: Task, id: String) {
        // Inbox tasks get the first free slot of the day as start time
        val startTime = if (editorMode != EditorMode.ADD_FROM_INBOX) {
            null
        } else {
            availableTimeFinder.findFreeTime(currentDay(), task.duration)
        }
        val state = taskMapper.toEditorTask(task, id, editorMode, currentDay(), startTime)
        uiState.update {
            EditorUiState.EditTask(screenMode(), { viewModelScope.launch { showAnswerDialogOrSaveTask() } }, state)
        }
    }

    /**
     * Moves the start time and keeps the duration, shifting the whole block earlier when it would
     * end too late.
     */
    fun startTimeSelected(time: LocalTime, dayOffset: Int) {
        val current = uiState.value
        if (current is EditorUiState.EditTask) {
            val start = Pair(dayOffset, time)
            val state = current.task
            // endOf adds the duration to the start and returns the end as a (day offset, time)
            // pair.
            var end = endOf(start, state.duration)
            var newStart = Pair(dayOffset, time)
            // Keep the task from ending after 11:59 of the following day
            if (end.first == 1 && end.second.isAfter(LocalTime(11, 59))) {
                // The end is pinned and startOf works back from it by the duration. Example: a
                // 90-minute task started at 11:00 the next day would end at 12:30, so it ends at
                // 11:59 and starts at 10:29.
                end = Pair(1, LocalTime(11, 59))
                newStart = startOf(end, state.duration)
            }
            val startTime = newStart.second
            val startDayOffset = newStart.first
            val conflicts = conflictDetector.detect(
                state.localTimeBundle,
                startTime,
                startDayOffset,
                state.day.dayKey,
                state.duration
            )
            val endTime = end.second
            val endDayOffset = end.first
            val newState = state.copy(
                startTime = startTime,
                startDayOffset = startDayOffset,
                endTime = endTime,
                endDayOffset = endDayOffset,
                startTimeText = dateTimeProvider.formatTime(startTime, startDayOffset),
                endTimeText = dateTimeProvider.formatTime(endTime, endDayOffset),
                localTimeBundle = conflicts,
            )
            uiState.update {
                EditorUiState.EditTask(screenMode(), { viewModelScope.launch { showAnswerDialogOrSaveTask() } }, newState)
            }
        } else {
            reportError(
                errorReporter,
                IllegalStateException("EditorViewModel startTimeSelected should be in Edit state, but is in ${uiState.value}")
            )
        }
    }

    /**
     * Writes each of the task's reminders to storage; scheduling is done later by
     * rescheduleReminders.
     */
    suspend fun saveAlerts(task: Task) {
        for (alert in task.reminders) {
            taskRepository.saveReminder(alert)
        }
    }

    /**
     * Saves a single, non-recurring task in place: task and subtasks, then alerts, then analytics.
     */
    suspend fun updateTask(state: EditorTaskViewEntity, originalTask: Task) {
        val task = taskMapper.toTask(state)
        saveTask(task)
        for (subtask in taskMapper.toSubtasks(state)) {
            taskRepository.saveSubtask(subtask)
        }
        // Old reminders are cleared before saving the new ones so that reminders removed in the
        // editor do not remain.
        taskRepository.deleteReminders(task.id)
        reminderScheduler.cancelReminders(task.id)
        saveAlerts(task)
        // A task without a day is tracked with empty start and end times.
        if (state.day.dayKey.isBlank()) {
            trackTaskUpdated(originalTask, task, "", "")
            return
        }
        val start = state.day.date.withTime(state.startTime)
        val startText = dateTimeProvider.formatIso(start)
        val end = start.plusMinutes(state.duration)
        val endText = dateTimeProvider.formatIso(end)
        trackTaskUpdated(originalTask, task, startText, endText)
    }

    /**
     * Stores the copy returned by task.touched() rather than the task passed in.
     */
    suspend fun saveTask(task: Task) {
        taskRepository.saveTask(task.touched())
    }

    /**
     * Stores the copy returned by event.touched() rather than the occurrence passed in.
     */
    suspend fun saveEvent(event: TaskEvent) {
        taskRepository.saveOccurrence(event.touched())
    }
}
