/*
 * Drives the assistant planner screen: it sends a prompt, reads the answer's items from the
 * PlannerData in plannerState, and applies or takes back the task proposals those items carry. A
 * prompt runs in collectionJob, while dialogState and the input flows hold what the screen asks
 * and shows. Accepting a proposal branches on its action, and changes to recurring tasks stop at a
 * scope dialog until an EditScope is given. After a scope is chosen, the code detaches, splits,
 * replaces or skips occurrences. All task and occurrence writes pass through saveTask and
 * saveOccurrence, and the edit paths follow them with refreshTask and a sync. A handled proposal
 * ends in updateTaskStatus, which also moves the selection to the next pending proposal.
 */
package app.telrovel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.response.AiLogEntry
import api.response.AiMessage
import api.response.AiMessageContent
import api.response.AiMessageType
import api.response.AiTaskAction
import api.response.AiTaskProposal
import api.response.AiTaskStatus
import api.response.FeedbackApiClient
import app.config.ModuleConfig
import app.editor.OccurrenceFactory
import app.events.ChatGptTaskMapper
import work.TaskCoordinator
import app.flow.PendingAiTaskRepository
import app.flow.TaskRepository
import app.model.TaskAnswer as EditScope
import app.model.OccurrenceMetadata
import app.model.RecurringType as RepeatMode
import app.model.Subtask
import app.model.SubtaskCompletion
import app.model.Task
import app.model.TaskOccurrence
import app.forecast.PreferenceStore
import app.segment.debug.TaggedHolder
import app.subscription.ProSubscriptionState
import app.subscription.SubscriptionManager
import app.sync.SyncRepository
import app.sync.sync
import app.sync.syncTask
import app.time.DateTimeProvider
import app.timeline.TimelineNavigationEventHolder
import app.tracking.AnalyticsTracker
import app.tracking.events.buildTaskEvent
import app.tracking.properties.taskProperties
import app.util.applyOccurrenceDate
import app.util.formatDate
import app.util.parseDay
import app.util.parseLocalTime
import io.sentry.hints.i
import io.sentry.hints.m
import api.response.AiResponse
import app.assistant.Example
import app.assistant.IconPrompt
import app.assistant.TextPrompt
import app.plannerui.AiTaskUiMapper
import app.task2.TaskScheduler
import app.tracking.track
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.d
import org.joda.time.l
import org.joda.time.p
import org.joda.time.x

class TelroVelViewModel(
    val aiManager: FeedbackApiClient,
    val preferences: PreferenceStore,
    private val settingsStore: TaskCoordinator,
    private val taskRepository: TaskRepository,
    private val taskFactory: OccurrenceFactory,
    private val syncRepository: SyncRepository,
    private val dateTimeProvider: DateTimeProvider,
    val pendingAiTaskRepository: PendingAiTaskRepository,
    @JvmField val idGenerator: i,
    private val chatGptTaskMapper: ChatGptTaskMapper,
    val timelineNavigationEventHolder: TimelineNavigationEventHolder,
    private val analytics: AnalyticsTracker,
    private val appConfig: ModuleConfig,
    premiumSubscriptionManager: SubscriptionManager,
    commandHolder: TaggedHolder
) : ViewModel() {

    /**
     * The coroutine of the prompt being answered. submitPrompt cancels it before starting a new
     * one, and clearState cancels it, so a new prompt or a clear stops the previous answer's work.
     */
    var collectionJob: Job? = null

    /**
     * The pro state reports isLoading = true until the subscription manager emits.
     * WhileSubscribed(5000) keeps the upstream alive for five seconds after the last collector
     * leaves, so a collector that returns within that window does not restart it.
     */
    val premiumFlag: StateFlow<ProSubscriptionState> = premiumSubscriptionManager.proState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        ProSubscriptionState(isLoading = true)
    )

    /**
     * Holds the screen's content, starting at LoadingScreenState. The methods here read and edit
     * it only while it is PlannerData and leave any other state untouched. uiState below is the
     * same flow, typed read-only.
     */
    @JvmField val plannerState = MutableStateFlow<TelroVelUiState>(LoadingScreenState)

    val uiState: StateFlow<TelroVelUiState> = plannerState

    /**
     * Only one dialog value is held at a time. Each update replaces the previous one, and
     * saveTaskAnswer resets it to Hidden.
     */
    private val dialogState = MutableStateFlow<TelroVelDialog>(TelroVelDialog.Hidden)

    val dialog: StateFlow<TelroVelDialog> = dialogState

    /**
     * Holds screen-only values such as the attached image uri, exposed through combinedState.
     */
    private val screenState = MutableStateFlow(TelroVelScreenState())

    /**
     * The ui value is ignored, so combining only makes the screen state emit again when uiState
     * changes. Because a StateFlow drops equal values, collectors in effect see screenState while
     * anyone is subscribed.
     */
    val combinedState: StateFlow<TelroVelScreenState> = combine(screenState, uiState) { screen, _ -> screen }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TelroVelScreenState())

    /**
     * Settings become Ready once the preference store emits; until then collectors see Loading.
     */
    val preferenceState: StateFlow<TelroVelSettingsState> = preferences.telroVelSettings
        .map { TelroVelSettingsState.Ready(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TelroVelSettingsState.Loading)

    /**
     * This stays null until the repository's first emission, so a collector can tell a flow that
     * has not loaded yet from a loaded value.
     */
    val pendingTasksState = pendingAiTaskRepository.pendingTasks
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * flow { emitAll(...) } defers the statusUpdates() call until the first collection. Repeated
     * equal statuses are dropped before mapping, and availability is assumed true until the first
     * status arrives.
     */
    @JvmField val isAiAvailable: StateFlow<Boolean> = flow { emitAll(commandHolder.statusUpdates()) }
        .distinctUntilChanged()
        .map { it.isAvailable }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    /**
     * Accepts every PENDING proposal of the current answer. With no scope, it first checks whether
     * any update to a recurring task needs one. If so, only the bulk dialog opens, carrying their
     * count, and nothing is accepted. Example: five pending proposals, two of which retitle
     * recurring tasks without a stored editScope, give BulkEditScope(2).
     */
    suspend fun acceptAllPending(scope: EditScope?) {
        if (plannerState.value !is PlannerData) return
        val data = plannerState.value as PlannerData
        val pending = data.aiResponses
            .filterIsInstance<TelroVelItem.Proposal>()
            .filter { it.card.proposal.status == AiTaskStatus.PENDING }
        if (scope == null) {
            val needingScope = pending.filter { item ->
                val proposal = item.card.proposal
                val original = proposal.originalTask
                if (original != null) {
                    needsScopeSelection(proposal.task, original, proposal.editScope.value)
                } else {
                    false
                }
            }
            if (needingScope.isNotEmpty()) {
                dialogState.update { TelroVelDialog.BulkEditScope(needingScope.size) }
                return
            }
            // No proposal needs a scope at this point. Deleting or archiving a task that was not
            // yet deleted or archived, with no stored scope, defaults to OnlyThis, so
            // acceptProposal does not open the delete or archive dialog. Every other proposal uses
            // its stored scope, which may be null.
            for (item in pending) {
                val proposal = item.card.proposal
                val original = proposal.originalTask
                if (original != null && !original.isDeleted && proposal.task.isDeleted && proposal.editScope.value == null) {
                    acceptProposal(proposal, EditScope.OnlyThis)
                } else if (original != null && !original.isArchived && proposal.task.isArchived && proposal.editScope.value == null) {
                    acceptProposal(proposal, EditScope.OnlyThis)
                } else {
                    acceptProposal(proposal, proposal.editScope.value)
                }
            }
        } else {
            // An explicit scope is applied to every pending proposal alike; routeAction ignores it
            // for non-recurring tasks.
            for (item in pending) {
                acceptProposal(item.card.proposal, scope)
            }
        }
    }

    /**
     * The image is stored in two places: screenState for the screen, and uriState for the prompt
     * input, whose selectedImageUri is what submitPrompt sends.
     */
    fun onUriSelected(uri: Uri) {
        screenState.update { it.copy(imageUri = uri) }
        uriState.update { it.copy(selectedImageUri = uri) }
    }

    /**
     * Whether a change to a recurring task needs the user to choose which occurrences it applies to.
     */
    fun needsScopeSelection(task: Task, original: Task, scope: EditScope?): Boolean {
        // Both the original and the changed task must recur; otherwise no question is asked,
        // whatever the scope.
        if (!original.isRecurring() || !task.isRecurring()) return false
        val originalAllDay = original.isAllDay
        val allDay = task.isAllDay
        // Checks whether nothing shown to the user changed. Duration and start time are compared
        // only when neither side is all-day, so two all-day tasks with different start times count
        // as equal here. An all-day flag that flips fails the allDay == originalAllDay test.
        if ((allDay || originalAllDay || task.duration == original.duration) &&
            (allDay || originalAllDay || parseLocalTime(task.startTime) == parseLocalTime(original.startTime)) &&
            task.title == original.title &&
            task.icon == original.icon &&
            task.color == original.color &&
            task.notes == original.notes &&
            allDay == originalAllDay &&
            task.timeZone == original.timeZone &&
            task.energy == original.energy &&
            task.hasAlarm == original.hasAlarm
        ) {
            // If neither side has subtasks and nothing else changed, the task is unchanged, so no
            // scope is needed.
            if (task.subtasks.isEmpty() && original.subtasks.isEmpty()) return false
            // Builds one flag per new subtask: true when the original has no subtask with its id,
            // or when its position or title differs.
            val subtaskChanges = task.subtasks.map { subtask ->
                val match = original.subtasks.firstOrNull { it.id == subtask.id }
                match == null || subtask.position != match.position || subtask.title != match.title
            }
            // This returns false only when the new task has subtasks and none of them changed. If
            // the new task has none but the original has some, the check falls through to the
            // scope test.
            if (subtaskChanges.isNotEmpty() && subtaskChanges.none { it }) return false
        }
        // Something changed, so the question is asked only when no scope was chosen yet. Example:
        // a recurring task retitled with scope null returns true; the same change with OnlyThis
        // returns false.
        return scope == null
    }

    /**
     * Converts a screen item back to a log entry. Proposals keep the whole proposal, and text
     * items become messages whose type matches the item. A PendingItem has no entry, so callers
     * get null and must skip it.
     */
    fun toLogEntry(item: TelroVelItem): AiLogEntry? = when (item) {
        is TelroVelItem.Proposal -> AiResponse.Proposal(item.id, item.card.proposal)
        is InfoItem -> AiResponse.Message(
            AiMessage(item.id, AiMessageContent(item.text, AiMessageType.INFO), item.text)
        )
        is ReasoningItem -> AiResponse.Message(
            AiMessage(item.id, AiMessageContent(item.text, AiMessageType.REASONING), item.text)
        )
        is TelroVelItem.Error -> AiResponse.Message(
            AiMessage(item.id, AiMessageContent(item.text, AiMessageType.ERROR), item.text)
        )
        is PendingItem -> null
    }

    /**
     * Builds a fresh occurrence for the task's own date and sort order, carrying over its
     * completedAt and starting with no subtask completions. Callers copy it to set another date,
     * skip it or attach completions.
     */
    fun createOccurrence(task: Task): TaskOccurrence {
        val id = idGenerator.m()
        val taskId = task.id
        // createdAt and modifiedAt come from two separate now() calls, so they can differ
        // slightly.
        val createdAt = dateTimeProvider.now(DateTimeZone.UTC)
        val modifiedAt = dateTimeProvider.now(DateTimeZone.UTC)
        return TaskOccurrence(
            id,
            createdAt,
            modifiedAt,
            "",
            "",
            false,
            taskId,
            task.date,
            task.sortOrder,
            false,
            null,
            task.completedAt,
            emptyList(),
            OccurrenceMetadata()
        )
    }

    /**
     * Applies an all-occurrences deletion. The stored task, adjusted to the given date by
     * applyOccurrenceDate, is saved as deleted, refreshed and synced. Then every occurrence of it
     * is flagged as belonging to a deleted task. If the task is not stored, only the occurrences
     * are flagged and no event is tracked.
     */
    suspend fun handleAllEdit(task: Task, date: String) {
        val stored = taskRepository.observeTask(task.id).first()
        if (stored != null) {
            val deleted = applyOccurrenceDate(stored, date).copy(isDeleted = true)
            saveTask(deleted)
            taskRepository.refreshTask(deleted.id)
            syncRepository.syncTask(deleted.id)
            // A blank date has no start instant to build, so tracking is skipped. The event's
            // start is the date combined with the task's start time, and its end is built from
            // that start and the duration.
            if (!date.isBlank()) {
                val startTime = parseLocalTime(task.startTime)
                val start = DateTime(date).x(startTime)
                val startText = dateTimeProvider.format(start)
                val end = start.p(task.duration)
                val endText = dateTimeProvider.format(end)
                val properties = taskProperties(stored, "all", startText, endText)
                analytics.track(buildTaskEvent(properties, "task"))
            }
        }
        val occurrences = taskRepository.observeOccurrences(task.id).first()
        for (occurrence in occurrences) {
            saveOccurrence(occurrence.copy(isTaskDeleted = true))
        }
    }

    /**
     * Deletes one day of a recurring task by marking its occurrence skipped. The task itself is
     * not changed, refreshed or synced here.
     */
    suspend fun handleOnlyThisEdit(task: Task, date: String) {
        val occurrence = taskRepository.observeOccurrence(task.id, date).first()
        if (occurrence != null) {
            saveOccurrence(occurrence.copy(isSkipped = true))
        } else {
            // No occurrence exists yet for that day, so the factory makes one and it is stored
            // already skipped.
            saveOccurrence(taskFactory.create(task, date).copy(isSkipped = true))
        }
        if (!date.isBlank()) {
            val startTime = parseLocalTime(task.startTime)
            val start = DateTime(date).x(startTime)
            val startText = dateTimeProvider.format(start)
            val end = start.p(task.duration)
            val endText = dateTimeProvider.format(end)
            val properties = taskProperties(task, "only_this", startText, endText)
            analytics.track(buildTaskEvent(properties, "ai_edit"))
        }
    }

    /**
     * Deletes a non-recurring task. The stored copy, not the passed one, is marked deleted, so the
     * proposal's own fields are not written. If the task is not stored, nothing happens, not even
     * tracking.
     */
    suspend fun handleSingleEdit(task: Task) {
        val stored = taskRepository.getTask(task.id) ?: return
        val deleted = stored.copy(isDeleted = true)
        saveTask(deleted)
        taskRepository.refreshTask(deleted.id)
        syncRepository.syncTask(deleted.id)
        if (!task.date.isBlank()) {
            val startTime = parseLocalTime(task.startTime)
            val start = DateTime(task.date).x(startTime)
            val startText = dateTimeProvider.format(start)
            val end = start.p(task.duration)
            val properties = taskProperties(deleted, null, startText, dateTimeProvider.format(end))
            analytics.track(buildTaskEvent(properties, "ai_edit"))
        }
    }

    /**
     * Deletes a recurring task from the selected day on. The stored task gets a recurrenceEndDate
     * derived from that day and is refreshed and synced, then the occurrences kept by the filter
     * below are flagged with isTaskDeleted. The task itself is not marked deleted.
     */
    suspend fun handleAllFutureEdit(task: Task, date: String) {
        val selectedDay = dateTimeProvider.parse(date)
        val stored = taskRepository.observeTask(task.id).first()
        if (stored != null) {
            // The end date is formatted with formatDate from selectedDay, in the same way
            // splitRecurringTask writes it, so both scope paths end a series alike.
            val updated = applyOccurrenceDate(stored, date).copy(recurrenceEndDate = formatDate(selectedDay.l(1)))
            saveTask(updated)
            taskRepository.refreshTask(updated.id)
            syncRepository.syncTask(updated.id)
            if (!date.isBlank()) {
                val startTime = parseLocalTime(task.startTime)
                val start = DateTime(date).x(startTime)
                val startText = dateTimeProvider.format(start)
                val end = start.p(task.duration)
                val endText = dateTimeProvider.format(end)
                val properties = taskProperties(stored, "all_future", startText, endText)
                analytics.track(buildTaskEvent(properties, "task"))
            }
        }
        // Only the selected occurrence and the ones after it are affected.
        val occurrences = taskRepository.observeOccurrences(task.id).first().filter { occurrence ->
            occurrence.date == date || parseDay(dateTimeProvider, occurrence.date).d(selectedDay)
        }
        for (occurrence in occurrences) {
            saveOccurrence(occurrence.copy(isTaskDeleted = true))
        }
    }

    /**
     * Applies one proposal with the given scope. Create always saves. Update and Delete may stop
     * at a dialog when a scope is still needed, leaving the proposal's status as it was so it can
     * be accepted again with the answer. Other actions, and updates or deletes without an original
     * task, do nothing.
     */
    suspend fun acceptProposal(proposal: AiTaskProposal, scope: EditScope?) {
        when (proposal.action) {
            AiTaskAction.Create -> {
                createTask(proposal)
                updateTaskStatus(proposal.id, AiTaskStatus.ACCEPTED)
            }
            AiTaskAction.Update -> {
                val original = proposal.originalTask
                if (original != null) {
                    if (needsScopeSelection(proposal.task, original, scope)) {
                        dialogState.update { TelroVelDialog.RecurringEditScope }
                        return
                    }
                    applyUpdate(proposal, scope)
                }
            }
            AiTaskAction.Delete -> {
                val task = proposal.task
                val original = proposal.originalTask
                val isDeletion = original != null && task.isDeleted
                // Archiving is checked before deleting, so a proposal whose task is both archived
                // and deleted takes the archive path. Without a scope, the matching dialog opens
                // instead of anything being written.
                if (original != null && task.isArchived) {
                    if (scope == null) {
                        dialogState.update { TelroVelDialog.ArchiveScope }
                    } else {
                        archiveTask(task)
                    }
                } else if (isDeletion) {
                    if (scope == null) {
                        dialogState.update { TelroVelDialog.DeleteScope }
                    } else {
                        routeAction(task, scope, task.date)
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Carries out a deletion. Recurring tasks are handled by scope, and any other scope value
     * leaves storage unchanged. A non-recurring task is deleted whatever the scope. The status is
     * set to ACCEPTED in every case, keyed by the task's id.
     */
    suspend fun routeAction(task: Task, scope: EditScope, date: String) {
        if (task.isRecurring()) {
            when (scope) {
                EditScope.OnlyThis -> handleOnlyThisEdit(task, date)
                EditScope.ThisAndFollowing -> handleAllFutureEdit(task, date)
                EditScope.All -> handleAllEdit(task, date)
                else -> Unit
            }
        } else {
            handleSingleEdit(task)
        }
        updateTaskStatus(task.id, AiTaskStatus.ACCEPTED)
    }

    /**
     * Archives the stored copy. If the task is missing, the proposal is still marked ACCEPTED so
     * it does not stay pending.
     */
    suspend fun archiveTask(task: Task) {
        val stored = taskRepository.getTask(task.id)
        if (stored == null) {
            updateTaskStatus(task.id, AiTaskStatus.ACCEPTED)
            return
        }
        val archived = stored.copy(isArchived = true)
        saveTask(archived)
        taskRepository.refreshTask(archived.id)
        syncRepository.syncTask(archived.id)
        updateTaskStatus(task.id, AiTaskStatus.ACCEPTED)
    }

    /**
     * Works in two updates on the same flow: first the proposal with this id gets the new status,
     * then the selection moves. Only proposals are touched; other items and non-PlannerData states
     * pass through unchanged.
     */
    fun updateTaskStatus(id: String, status: AiTaskStatus) {
        plannerState.update { state ->
            if (state is PlannerData) {
                val items = state.aiResponses.map { item ->
                    if (item is TelroVelItem.Proposal && item.card.proposal.id == id) {
                        item.copy(card = item.card.copy(proposal = item.card.proposal.copy(status = status)))
                    } else {
                        item
                    }
                }
                state.copy(aiResponses = items)
            } else {
                state
            }
        }
        // Move the focus to the next proposal that still waits for an answer.
        plannerState.update { state ->
            if (state is PlannerData) {
                // Picks the first pending proposal whose id differs from the current selection, or
                // null when none is left. Example: with A selected and just accepted, and B and C
                // pending, B becomes selected; with no pending proposals the selection clears.
                val next = state.aiResponses
                    .filterIsInstance<TelroVelItem.Proposal>()
                    .filter { it.card.proposal.status == AiTaskStatus.PENDING }
                    .firstOrNull { it.id != state.selectedTaskId }
                state.copy(selectedTaskId = next?.id)
            } else {
                state
            }
        }
    }

    /**
     * Stores a new task with its subtasks. For a recurring task, each subtask that is already
     * completed is recorded as a completion on the occurrence at the task's date. Reminders are
     * then saved and a full sync runs before the proposal is marked ACCEPTED by the task's id.
     */
    suspend fun createTask(proposal: AiTaskProposal) {
        saveTask(proposal.task)
        for (subtask in proposal.task.subtasks) {
            taskRepository.saveSubtask(subtask)
        }
        if (proposal.task.isRecurring()) {
            for (subtask in proposal.task.subtasks) {
                if (subtask.completedAt != null) {
                    recordSubtaskCompletion(proposal.task, subtask)
                }
            }
        }
        persistReminders(proposal.task)
        syncRepository.sync()
        updateTaskStatus(proposal.task.id, AiTaskStatus.ACCEPTED)
    }

    /**
     * Stops the running answer and empties the answer list. Other PlannerData fields, such as the
     * selection, keep their values.
     */
    fun clearState() {
        collectionJob?.cancel()
        plannerState.update { state ->
            if (state is PlannerData) {
                state.copy(aiResponses = emptyList())
            } else {
                state
            }
        }
    }

    /**
     * Saves each reminder exactly as the task holds it; the reminders are not re-pointed at
     * another task id.
     */
    suspend fun persistReminders(task: Task) {
        for (reminder in task.reminders) {
            taskRepository.saveReminder(reminder)
        }
    }

    /**
     * Performs a full write of a task, in this order: the touched task, each subtask as given, a
     * refresh, a per-task sync, then the reminders.
     */
    suspend fun saveTaskAndSchedule(task: Task) {
        saveTask(task)
        for (subtask in task.subtasks) {
            taskRepository.saveSubtask(subtask)
        }
        taskRepository.refreshTask(task.id)
        syncRepository.syncTask(task.id)
        persistReminders(task)
    }

    /**
     * Every task write in this class goes through here, so each saved task is passed through
     * touched() first.
     */
    suspend fun saveTask(task: Task) {
        taskRepository.saveTask(task.touched())
    }

    /**
     * Every occurrence write in this class goes through here, so each saved occurrence is passed
     * through touched() first.
     */
    suspend fun saveOccurrence(occurrence: TaskOccurrence) {
        taskRepository.saveOccurrence(occurrence.touched())
    }

    /**
     * Runs the same steps as saveTaskAndSchedule and is called only from the update paths of
     * applyUpdate.
     */
    suspend fun updateTaskAndSchedule(task: Task) {
        saveTask(task)
        for (subtask in task.subtasks) {
            taskRepository.saveSubtask(subtask)
        }
        taskRepository.refreshTask(task.id)
        syncRepository.syncTask(task.id)
        persistReminders(task)
    }

    /**
     * The one-off copy gets a fresh id, and copies of the subtasks are saved pointing at it.
     */
    suspend fun detachOccurrence(task: Task) {
        detachOccurrence(task, task.date)
    }

    /**
     * The date names the occurrence to skip and can differ from task.date. applyUpdate passes the
     * original date, so a proposal that moves one day skips the old day while the copy is saved
     * with the new date.
     */
    private suspend fun detachOccurrence(task: Task, date: String) {
        val single = task.copy(id = idGenerator.m(), recurrence = RepeatMode.Once)
        saveTask(single)
        for (subtask in task.subtasks) {
            // Subtasks get new ids as well as the new task id, so the series keeps its own
            // subtasks untouched.
            taskRepository.saveSubtask(subtask.copy(id = idGenerator.m(), taskId = single.id))
        }
        persistReminders(single)
        // The occurrence is looked up by the recurring task's id at the given date.
        val occurrence = taskRepository.observeOccurrence(task.id, date).first()
        // The original occurrence is skipped and points at the task that replaces it.
        val updated = if (occurrence != null) {
            occurrence.copy(isSkipped = true, replacementTaskId = single.id)
        } else {
            createOccurrence(task).copy(date = date, isSkipped = true, replacementTaskId = single.id)
        }
        saveOccurrence(updated)
    }

    /**
     * Turns a recurring task into a non-recurring one. The original series is deleted, all its
     * occurrences are flagged, and it is refreshed and synced. Then the changed task is stored
     * under a new id.
     */
    suspend fun replaceRecurringTask(original: Task, task: Task) {
        val deleted = original.copy(isDeleted = true)
        saveTask(deleted)
        val occurrences = taskRepository.observeOccurrences(original.id).first()
        for (occurrence in occurrences) {
            saveOccurrence(occurrence.copy(isTaskDeleted = true))
        }
        taskRepository.refreshTask(deleted.id)
        syncRepository.syncTask(deleted.id)
        // Subtasks and reminders are saved as the task holds them; only the task's own id changes.
        saveTaskAndSchedule(task.copy(id = idGenerator.m()))
    }

    /**
     * Turns a non-recurring task into a recurring one. The original is deleted, refreshed and
     * synced, and the new series is stored under a new id with its subtasks re-pointed to it.
     * Unlike saveTaskAndSchedule, no refresh or sync runs for the new task here; applyUpdate's
     * full sync follows.
     */
    suspend fun replaceWithRecurringTask(original: Task, task: Task) {
        val deleted = original.copy(isDeleted = true)
        saveTask(deleted)
        taskRepository.refreshTask(deleted.id)
        syncRepository.syncTask(deleted.id)
        val created = task.copy(id = idGenerator.m())
        saveTask(created)
        // Subtasks keep their ids and only change taskId.
        for (subtask in task.subtasks) {
            taskRepository.saveSubtask(subtask.copy(taskId = created.id))
        }
        // A completed original carries its completion over as a first occurrence of the new
        // series, completed when the original was.
        if (original.isCompleted()) {
            val occurrence = createOccurrence(created)
                .copy(completedAt = original.completedAt)
            saveOccurrence(occurrence)
        }
        persistReminders(created)
    }

    /**
     * Records one subtask's completion on the occurrence at the task's own date. If that
     * occurrence does not exist, it is created and the completion points at its new id. Otherwise
     * the completion for this subtask is updated or added. In both cases the occurrence is saved
     * after the completion.
     */
    suspend fun recordSubtaskCompletion(task: Task, subtask: Subtask) {
        val occurrence = taskRepository.observeOccurrence(task.id, task.date).first()
        if (occurrence == null) {
            val created = createOccurrence(task)
            val id = idGenerator.m()
            val subtaskId = subtask.id
            val modifiedAt = dateTimeProvider.now(DateTimeZone.UTC)
            val completion = SubtaskCompletion(
                id,
                subtaskId,
                created.id,
                subtask.completedAt,
                subtask.createdAt,
                modifiedAt,
                subtask.isOptional
            )
            taskRepository.saveSubtaskCompletion(completion)
            saveOccurrence(created)
            return
        }
        val existing = occurrence.subtaskCompletions.firstOrNull { it.subtaskId == subtask.id }
        if (existing != null) {
            // An existing completion gets now as its completedAt, not the subtask's own time, or
            // null when the subtask is not completed.
            val updated = existing.copy(
                completedAt = if (subtask.completedAt != null) dateTimeProvider.now(DateTimeZone.UTC) else null,
                modifiedAt = dateTimeProvider.now(DateTimeZone.UTC)
            )
            taskRepository.saveSubtaskCompletion(updated)
        } else {
            val id = idGenerator.m()
            val subtaskId = subtask.id
            val modifiedAt = dateTimeProvider.now(DateTimeZone.UTC)
            val completion = SubtaskCompletion(
                id,
                subtaskId,
                occurrence.id,
                subtask.completedAt,
                subtask.createdAt,
                modifiedAt,
                subtask.isOptional
            )
            taskRepository.saveSubtaskCompletion(completion)
        }
        // The occurrence itself is rewritten with no changes apart from what saveOccurrence adds.
        saveOccurrence(occurrence)
    }

    /**
     * Applies an accepted update. For a recurring original the scope decides. A recurring original
     * whose changed task no longer recurs is replaced. A non-recurring original that becomes
     * recurring is replaced by a new series. Anything else is saved in place. A full sync and the
     * ACCEPTED status follow in every case.
     */
    suspend fun applyUpdate(proposal: AiTaskProposal, scope: EditScope?) {
        val original = proposal.originalTask
        val task = proposal.task
        if (original != null && original.isRecurring()) {
            if (task.isRecurring()) {
                // A null scope reaches this point only when needsScopeSelection returned false.
                // Example: only the date moves to another day, which needsScopeSelection does not
                // compare, so the scope stays null and that one day is detached.
                when (scope) {
                    EditScope.OnlyThis -> detachOccurrence(task, original.date)
                    EditScope.ThisAndFollowing -> splitRecurringTask(task)
                    EditScope.All -> updateTaskAndSchedule(task)
                    else -> if (original.date != task.date) {
                        detachOccurrence(task, original.date)
                    } else {
                        updateTaskAndSchedule(task)
                    }
                }
            } else {
                updateTaskAndSchedule(task)
                // This runs after the update above, so the task saved there is also
                // replaced.
                replaceRecurringTask(original, task)
            }
        } else if (task.isRecurring() && original != null) {
            // The original does not recur but the changed task does.
            replaceWithRecurringTask(original, task)
        } else {
            // There is no original, or neither task recurs, so the task is saved under its own id.
            saveTaskAndSchedule(task)
        }
        syncRepository.sync()
        updateTaskStatus(proposal.id, AiTaskStatus.ACCEPTED)
    }

    /**
     * Splits a series at the changed task's date. The changed task is saved as a new series
     * starting there, with fresh ids for itself and its subtasks. The stored series gets a
     * recurrenceEndDate derived from that day, and occurrences kept by the filter below move to
     * the new series. Only the old task is refreshed and no sync runs here; applyUpdate's full
     * sync follows.
     */
    suspend fun splitRecurringTask(task: Task) {
        val selectedDay = parseDay(dateTimeProvider, task.date)
        val newTask = task.copy(id = idGenerator.m(), recurrenceStartDate = task.date)
        saveTask(newTask)
        for (subtask in task.subtasks) {
            taskRepository.saveSubtask(subtask.copy(id = idGenerator.m(), taskId = newTask.id))
        }
        persistReminders(newTask)
        val recurrenceEndDate = formatDate(selectedDay.l(1))
        val stored = taskRepository.observeTask(task.id).first()
        if (stored != null) {
            saveTask(applyOccurrenceDate(stored, task.date).copy(recurrenceEndDate = recurrenceEndDate))
        }
        // Occurrences from the selected day on move to the new task.
        val occurrences = taskRepository.observeOccurrences(task.id).first().filter { occurrence ->
            occurrence.date == task.date || parseDay(dateTimeProvider, occurrence.date).d(selectedDay)
        }
        for (occurrence in occurrences) {
            saveOccurrence(occurrence.copy(taskId = newTask.id))
        }
        taskRepository.refreshTask(task.id)
    }

    /** The prompt input; the screen draws [inputState], derived from it and the answer's state. */
    @JvmField val uriState = MutableStateFlow(InputViewUiState())

    /**
     * Derived from uriState and plannerState through UpdateStateFunction, cast to the suspend type
     * combine expects. This declaration must stay below uriState and plannerState, because
     * property initializers run in order and would otherwise see null.
     */
    @Suppress("UNCHECKED_CAST")
    val inputState: StateFlow<InputViewUiState> = combine(
        uriState,
        plannerState,
        UpdateStateFunction(this, null) as suspend (InputViewUiState, TelroVelUiState) -> InputViewUiState,
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), InputViewUiState())

    /** What the camera should do: LaunchCamera(uri) after GenerateImageUri, else TelroVelAction.INSTANCE. */
    val cameraEvent = MutableStateFlow(TelroVelAction.INSTANCE)

    /**
     * Built once per ViewModel with its own TaskScheduler rather than taken as a constructor
     * dependency.
     */
    val aiTaskUiMapper = AiTaskUiMapper(TaskScheduler(0), dateTimeProvider)

    /**
     * These getters expose constructor dependencies and plannerState under other names; they
     * return the same objects.
     */
    val taskMapper: ChatGptTaskMapper get() = chatGptTaskMapper

    val imageUseCase: ModuleConfig get() = appConfig

    val assistantRepository: FeedbackApiClient get() = aiManager

    val plannerStateRef: MutableStateFlow<TelroVelUiState> get() = plannerState

    /** Applies an action of the prompt input. */
    fun onPromptAction(action: PromptAction) {
        // Text and focus changes only touch uriState; examples and submissions go through their
        // own methods.
        when (action) {
            is PromptChanged -> uriState.update { it.copy(prompt = action.prompt) }
            is PromptFocus -> uriState.update { it.copy(isFocused = action.hasFocus) }
            is PrefillExample -> prefill(action.example)
            is SubmitPrompt -> submitPrompt(action.prompt, action.permissionDialogState)
        }
    }

    /** An example fills the prompt; an example with an image attaches it too. */
    fun prefill(example: Example) {
        when (val content = example.content) {
            is TextPrompt -> uriState.update { it.copy(prompt = content.text) }
            is IconPrompt -> {
                uriState.update { it.copy(prompt = content.label) }
                // An icon example attaches an android.resource uri built from the app's package
                // name and the icon resource. It goes through onUriSelected so both image states
                // change.
                onUriSelected(Uri.parse("android.resource://${appConfig.context.packageName}/${content.iconRes}"))
            }
        }
    }

    /** Sends the prompt with the attached image; a running answer is stopped first. */
    fun submitPrompt(prompt: String, permissionState: MutableState<Any?>) {
        // The old job is cancelled before the relaunch, so collectionJob holds only the new
        // prompt's job. The image uri is read now, at submission time.
        collectionJob?.cancel()
        collectionJob = viewModelScope.launch {
            PromptLoadCoroutine(this@TelroVelViewModel, uriState.value.selectedImageUri, prompt, permissionState).invoke(this)
        }
    }

    /** Applies an action on the answer; accepting all and recurring answers run here, the rest in PlannerActionHandler. */
    fun onAction(action: PlannerAction) {
        // Each action runs in its own coroutine in viewModelScope, so two quick actions may
        // interleave at their suspension points.
        viewModelScope.launch {
            when (action) {
                is AcceptAllChanges -> acceptAllPending(action.answer)
                is UpdateRecurringTaskWithAnswer -> acceptProposal(action.aiTask, action.answer)
                else -> PlannerActionHandler(action, this@TelroVelViewModel).handle()
            }
        }
    }

    /**
     * Alias for acceptProposal.
     */
    suspend fun processAction(aiTask: AiTaskProposal, answer: EditScope?) = acceptProposal(aiTask, answer)

    /** The scope question is answered (or cancelled): it closes. */
    fun saveTaskAnswer(answer: EditScope?) {
        // Only hides the dialog; storage is not changed here.
        dialogState.update { TelroVelDialog.Hidden }
    }

    /**
     * Deletes with an already chosen scope by going through routeAction, which also marks the
     * task's proposal ACCEPTED.
     */
    suspend fun removeTask(task: Task, answer: EditScope, day: String) = routeAction(task, answer, day)

    /**
     * Archives by saving the passed task with isArchived set, unlike archiveTask, which archives
     * the stored copy.
     */
    suspend fun hideTask(task: Task) = saveTaskAndSchedule(task.copy(isArchived = true))

    /**
     * Takes back an accepted proposal: a created task is deleted, a changed one saved as it was
     * (a skipped day of a recurring task is restored), and the proposal waits again.
     */
    suspend fun undoChange(aiTask: AiTaskProposal, answer: EditScope?) {
        // Undo mirrors the accept paths. No original means the proposal created a task, so the
        // stored one is marked deleted; otherwise the original is saved back over its id.
        val original = aiTask.originalTask
        if (original == null) {
            taskRepository.getTask(aiTask.task.id)?.let { saveTaskAndSchedule(it.copy(isDeleted = true)) }
        } else {
            saveTaskAndSchedule(original)
            // For an OnlyThis edit of a recurring task, the occurrence at the proposal task's date
            // has its skip and replacement cleared.
            if (original.isRecurring() && answer == EditScope.OnlyThis) {
                taskRepository.observeOccurrence(original.id, aiTask.task.date).first()?.let {
                    saveOccurrence(it.copy(isSkipped = false, replacementTaskId = null))
                }
            }
        }
        syncRepository.sync()
        // The proposal goes back to PENDING. updateTaskStatus then picks the first pending
        // proposal other than the current selection, which may be this one.
        updateTaskStatus(aiTask.id, AiTaskStatus.PENDING)
    }

    /**
     * LoadingStarter is invoked as a one-argument suspend function with null. The cast is
     * unchecked, so a type mismatch would only show at run time.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun onPromptStarted(prompt: String, energyLevelEnabled: Boolean) =
        (LoadingStarter(this, prompt, energyLevelEnabled, null) as suspend (Any?) -> Any?).invoke(null)

    /**
     * Completion and failure both use ErrorHandler and differ only in its third constructor
     * argument; both forward the cause unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun onPromptCompleted(cause: Throwable?) =
        (ErrorHandler(this, null, 1) as suspend (Any?, Throwable?) -> Any?).invoke(null, cause)

    @Suppress("UNCHECKED_CAST")
    suspend fun onPromptFailed(cause: Throwable) =
        (ErrorHandler(this, null, 0) as suspend (Any?, Throwable?) -> Any?).invoke(null, cause)
}
