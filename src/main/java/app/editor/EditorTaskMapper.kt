package app.editor

import app.collections.toArrayList
import app.planner.ConflictDetector
import app.data.local.AlertFactory
import app.editor.timeblocks.TimeRange
import app.energy.EnergyLevel
import app.energy.EnergyMonitorViewEntity
import app.energy.energyPoints
import app.forecast.PreferenceStore
import app.model.OccurrenceMetadata
import app.model.RecurringType
import app.model.Subtask
import app.model.SubtaskCompletion
import app.model.Task
import app.model.TaskColor
import app.model.TaskOccurrence
import app.model.TaskSymbol
import app.model.TaskType
import app.model.WeekDay
import app.naming.StringResource
import app.naming.TaskName
import app.naming.TaskNameValue
import app.navigation.EditorMode
import app.resources.ResourceReader
import app.subscription.AlertRepository
import app.suggestions.TaskSuggestion
import app.task.model.Day
import app.task.state.DurationTick
import app.tasks.daysToDate
import app.tasks.floatToLocalTime
import app.tasks.formatDateTime
import app.tasks.roundToInterval
import app.tasks.toOffsetHours
import app.time.DateTimeProvider
import app.time.LocalTimeBundle
import app.time.dayLabel
import app.time.monthLabel
import app.time.startOfDay
import app.time.weekdayLabel
import app.timing.startTimeOptions
import app.util.endOf
import io.sentry.hints.i
import kotlinx.coroutines.flow.first
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Locale

/**
 * Maps between the stored task and the editor's state (EditorTaskViewEntity): a new task, a
 * suggestion or a stored task to edit, and the edited state back to a task, its subtasks and the
 * completions of its occurrences. This is app.editor.TaskRepository's editor role (its other roles
 * keep that class out of the build); the DI graph sets the seven parts by these names.
 */
class EditorTaskMapper {
    lateinit var dateTimeProvider: DateTimeProvider

    /** Finds the first free start of a day. */
    lateinit var taskRepository: AvailableTimeFinder

    /** Tells whether the user has pro. */
    lateinit var authManager: AlertRepository

    /** Reads string resources (titles given as a resource). */
    lateinit var syncManager: ResourceReader

    lateinit var preferences: PreferenceStore

    /** Builds the alert rows. */
    lateinit var eventProcessor: AlertFactory

    /** Works out the time-zone row of a task kept in its own zone. */
    lateinit var databaseRepository: ConflictDetector

    fun durationOptions(duration: Int, starts: List<Pair<Int, LocalTime>>): ArrayList<TimeRange> {
        val result = ArrayList<TimeRange>(starts.size)
        for (start in starts) {
            // Start and end are (day offset, time) pairs, and the end can land on a different day
            // offset than the start. Each label is formatted with its own offset.
            val end = endOf(start, duration)
            val startLabel = dateTimeProvider.formatTime(start.second, start.first)
            val endLabel = dateTimeProvider.formatTime(end.second, end.first)
            result.add(TimeRange(start.second, start.first, end.second, end.first, startLabel, endLabel, duration))
        }
        return result
    }

    /**
     * The state again with the alert rows for its kind (all-day or timed) and pro set, as after
     * the user got pro.
     */
    suspend fun refresh(state: EditorTaskViewEntity): EditorTaskViewEntity {
        val items = if (!state.isAllDay) {
            eventProcessor.defaultTimedAlerts()
        } else {
            eventProcessor.defaultAllDayAlerts()
        }
        return state.copy(isPremium = true, alerts = items)
    }

    fun resolveTitle(title: TaskName): String =
        when (title) {
            is TaskNameValue -> title.value
            is StringResource -> syncManager.getString(title.resId)
        }

    private fun day(date: DateTime, key: String) = Day(
        date,
        dateTimeProvider.startOfDay(date),
        key,
        dateTimeProvider.weekdayLabel(date),
        dateTimeProvider.dayLabel(date),
        dateTimeProvider.monthLabel(date),
    )

    private suspend fun energyEnabled(): Boolean = preferences.observeEnergyMonitor().first().isNotEmpty()

    /**
     * A new task of 15 minutes on [date] (today when null). A start hour in -12..36 is used as it
     * is; otherwise the task starts at the day's first free time rounded up to 15 minutes.
     */
    suspend fun createNewTask(
        taskId: String,
        taskName: String,
        symbol: TaskSymbol,
        color: TaskColor,
        date: DateTime?,
        startHour: Float?,
        position: Int?,
        mode: EditorMode,
        allowEmptyTitle: Boolean,
    ): EditorTaskViewEntity {
        val featureEnabled = authManager.sync()
        val day = date ?: dateTimeProvider.now(null)
        val isoDay = formatDateTime(day)
        val duration = 15
        val slots = toArrayList(startTimeOptions(duration))
        // The finder is queried even when a usable start hour is given.
        val freeTime = taskRepository.findFreeTime(isoDay, duration)
        val (startTime, startOffset) = if (startHour != null && -12.0f <= startHour && startHour <= 36.0f) {
            floatToLocalTime(startHour) to startDayOffset(startHour)
        } else {
            roundToInterval(freeTime, duration) to 0
        }
        // An empty name becomes an empty title only when allowEmptyTitle is set; otherwise the
        // resource title is used.
        val title: TaskName = if (taskName.isEmpty() && allowEmptyTitle) {
            TaskNameValue("")
        } else if (taskName.isEmpty()) {
            StringResource(2131822595)
        } else {
            TaskNameValue(taskName)
        }
        val dayInfo = day(day, isoDay)
        val nextWeek = day.plusDays(7)
        val nextWeekInfo = day(nextWeek, formatDateTime(nextWeek))
        val items = if (mode == EditorMode.ALL_DAY) {
            eventProcessor.defaultAllDayAlerts()
        } else {
            eventProcessor.defaultTimedAlerts()
        }
        val level = EnergyLevel.Neutral
        val energy = EnergyMonitorViewEntity(energyEnabled(), level, energyPoints(level, duration))
        val end = endOf(Pair(startOffset, startTime), duration)
        val now = dateTimeProvider.now(DateTimeZone.UTC)
        return EditorTaskViewEntity(
            taskId, featureEnabled, TaskType.Normal, title, symbol, false, startTime, startOffset, end.second, end.first,
            dateTimeProvider.formatTime(startTime, startOffset), dateTimeProvider.formatTime(end.second, end.first),
            durationOptions(duration, slots), dayInfo, position ?: 0, duration, DurationTick(duration), color,
            RecurringType.Once, 0, weekDays(listOf(weekDayOf(day))), 1, dayInfo, null, nextWeekInfo, emptyList(),
            TaskNotes(), mode == EditorMode.ALL_DAY, mode == EditorMode.INBOX, now, null, null, false, items, energy,
            null, true, "", "", null, false, false, null, emptyList(), app.model.TaskMetadata(),
        )
    }

    /** A suggestion as a new task: position 0, never all-day, in the inbox as the suggestion says. */
    suspend fun fromSuggestion(suggestion: TaskSuggestion): EditorTaskViewEntity {
        val featureEnabled = authManager.sync()
        val duration = suggestion.duration
        val slots = toArrayList(startTimeOptions(duration))
        val day = dateTimeProvider.parse(suggestion.date)
        val dayInfo = day(day, suggestion.date)
        val nextWeek = day.plusDays(7)
        val nextWeekInfo = day(nextWeek, formatDateTime(nextWeek))
        val items = eventProcessor.defaultTimedAlerts()
        val level = suggestion.energy
        val energy = EnergyMonitorViewEntity(energyEnabled(), level, energyPoints(level, duration))
        val startTime = suggestion.startTime
        val end = endOf(Pair(0, startTime), duration)
        val now = dateTimeProvider.now(DateTimeZone.UTC)
        // Suggestions always start at day offset 0, while the end label uses the end's offset.
        return EditorTaskViewEntity(
            suggestion.id, featureEnabled, TaskType.Normal, suggestion.title, suggestion.symbol, false, startTime, 0,
            end.second, end.first, dateTimeProvider.formatTime(startTime, 0),
            dateTimeProvider.formatTime(end.second, end.first), durationOptions(duration, slots), dayInfo, 0, duration,
            DurationTick(duration), suggestion.color, RecurringType.Once, 0, weekDays(listOf(weekDayOf(day))), 1,
            dayInfo, null, nextWeekInfo, emptyList(), TaskNotes(), false, suggestion.isInbox, now, null, null, false,
            items, energy, null, true, "", "", null, false, false, null, emptyList(), app.model.TaskMetadata(),
        )
    }

    /**
     * A stored task in the editor under [taskId]. COPY, UPDATE and ADD_FROM_INBOX put it on [day]
     * (when not blank); COPY and ADD_FROM_INBOX also start its recurrence there, and COPY may move its
     * start to [startTime]. ADD_FROM_INBOX takes it out of the inbox, INBOX puts it there. A copy's
     * subtasks get new ids.
     */
    suspend fun toEditorTask(
        task: Task,
        taskId: String,
        mode: EditorMode,
        day: String,
        startTime: LocalTime?,
    ): EditorTaskViewEntity {
        val ordinal = mode.ordinal
        var date = if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
            task.date
        } else if (day.isBlank()) {
            task.date
        } else {
            day
        }
        if (date.isBlank()) {
            date = formatDateTime(dateTimeProvider.now(null))
        }
        val start = when (mode) {
            EditorMode.COPY -> startTime ?: floatToLocalTime(task.startTime)
            EditorMode.ADD_FROM_INBOX -> startTime ?: floatToLocalTime(task.startTime)
            else -> floatToLocalTime(task.startTime)
        }
        val taskDate = dateTimeProvider.parse(date)
        val duration = task.duration
        val slots = toArrayList(startTimeOptions(duration))
        val dayInfo = day(taskDate, date)
        var repeatStartDate = if (ordinal != 1 && ordinal != 3) task.recurrenceStartDate else day
        if (repeatStartDate.isBlank()) {
            repeatStartDate = formatDateTime(dateTimeProvider.now(null))
        }
        val repeatStart = dateTimeProvider.parse(repeatStartDate)
        val repeatStartInfo = day(repeatStart, repeatStartDate)
        var repeatEndDate = task.recurrenceEndDate
        val repeatEndInfo = if (repeatEndDate.isNotEmpty()) {
            if ((ordinal == 1 || ordinal == 3) && day.isNotBlank() &&
                dateTimeProvider.parse(repeatEndDate).isBefore(repeatStart)
            ) {
                repeatEndDate = day
            }
            day(dateTimeProvider.parse(repeatEndDate), repeatEndDate)
        } else {
            null
        }
        // This info is built from the repeat start, not from the task date.
        val nextWeek = repeatStart.plusDays(7)
        val nextWeekInfo = day(nextWeek, formatDateTime(nextWeek))
        val isInbox = when (mode) {
            EditorMode.ADD_FROM_INBOX -> false
            EditorMode.INBOX -> true
            else -> task.isInbox
        }
        val subtasks = ArrayList<EditorSubtaskViewEntity>(task.subtasks.size)
        for (subtask in task.subtasks) {
            // Copies get fresh subtask ids. Subtasks of a done task are not editable.
            val id = if (mode == EditorMode.COPY) i.m() else subtask.id
            val completedAt = subtask.completedAt
            subtasks.add(
                EditorSubtaskViewEntity(
                    id, subtask.position, subtask.createdAt, completedAt, subtask.modifiedAt, false,
                    !task.isCompleted(), subtask.title, completedAt != null,
                ),
            )
        }
        // Daily tasks show only the weekday of the task date, and a task with no repeat days falls
        // back to that same weekday.
        val selectedDays = if (task.recurrence == RecurringType.Daily) {
            listOf(weekDayOf(taskDate))
        } else {
            task.recurrenceWeekDays.ifEmpty { listOf(weekDayOf(taskDate)) }
        }
        val featureEnabled = authManager.sync()
        val items = eventProcessor.itemsForTask(task)
        val energy = EnergyMonitorViewEntity(energyEnabled(), task.energy, energyPoints(task.energy, duration))
        val startDayOffset = startDayOffset(task.startTime)
        val end = endOf(Pair(startDayOffset, start), duration)
        // A blank zone id counts as none, and then no time-zone row is built.
        val zoneId = task.timeZone?.takeIf { it.isNotBlank() }
        val zoneInfo = if (zoneId != null) {
            // The zoned start and end are worked out for the task's own date.
            val zonedStart = databaseRepository.resolver.computeDueTime(task, task.date)
            val zonedEnd = zonedStart.plusMinutes(duration)
            val startOffset = zonedStart.daysToDate(task.date)
            val endOffset = zonedEnd.daysToDate(task.date)
            val zoneNames = databaseRepository.zoneNames
            LocalTimeBundle(
                zonedStart, startOffset, zonedEnd, endOffset,
                dateTimeProvider.formatTime(zonedStart.toLocalTime(), startOffset),
                dateTimeProvider.formatTime(zonedEnd.toLocalTime(), endOffset), zoneId,
                zoneNames.formatTimeZone(zoneId), zoneNames.formatTimeZone(ZoneId.systemDefault().id), duration,
            )
        } else {
            null
        }
        return EditorTaskViewEntity(
            taskId, featureEnabled, task.type, TaskNameValue(task.title), task.icon, task.hasAlarm, start,
            startDayOffset, end.second, end.first, dateTimeProvider.formatTime(start, startDayOffset),
            dateTimeProvider.formatTime(end.second, end.first), durationOptions(duration, slots), dayInfo,
            task.sortOrder, duration, DurationTick(duration), task.color, task.recurrence, task.recurrenceAnchor,
            weekDays(selectedDays), task.recurrenceInterval, repeatStartInfo, repeatEndInfo, nextWeekInfo, subtasks,
            TaskNotes(task.notes), task.isAllDay, isInbox, task.createdAt, task.completedAt, task.modifiedAt,
            task.isArchived, items, energy, zoneInfo, true, task.remoteRevision, task.localRevision, null,
            task.isImported, task.isFlexible, task.source, task.occurrences, task.metadata,
        )
    }

    /**
     * The edited state as a task. An inbox task is stored once-only and without a date, an all-day
     * task at hour 0; a timed task outside the inbox keeps no position. Daily tasks store every
     * week day.
     */
    suspend fun toTask(state: EditorTaskViewEntity): Task {
        val repeat = if (state.isInInbox) RecurringType.Once else state.recurringType
        val isAllDay = state.isAllDay
        val startHour = if (isAllDay) 0.0f else state.startTime.toOffsetHours(state.startDayOffset)
        val repeatDays: List<WeekDay> = if (state.recurringType == RecurringType.Daily) {
            WeekDay.allDays
        } else {
            state.recurringDaysOfWeek.filter { it.isSelected }.map { it.weekDay }
        }
        val isInbox = state.isInInbox
        var position: Int? = if (!isAllDay && !isInbox) null else state.orderIndex
        if (isInbox && position == null) {
            position = 0
        }
        val items = eventProcessor.itemsForState(state)
        val date = if (isInbox) "" else state.day.key
        return Task(
            state.id, state.createdAt, state.modifiedAt, state.isDeleted, state.assumeRemoteRevision,
            state.replicationRevision, state.type, resolveTitle(state.name), state.symbol, state.isSymbolSet, startHour,
            position, state.duration, date, isInbox, isAllDay, state.notes.text.value, state.color, repeat,
            state.recurringInterval, state.recurringStartDate.key, state.recurringEndDate?.key ?: "",
            state.recurringDayOfMonth, repeatDays, state.completedAt, false, items, state.energyMonitor.energyLevel,
            state.localTimeBundle?.zoneId, null, state.isReminderDetached, state.isHidden, state.alertSound,
            toSubtasks(state), state.events, emptyList(), state.metadata,
        )
    }

    /** The subtasks of the state for its task, in their order. */
    fun toSubtasks(state: EditorTaskViewEntity): ArrayList<Subtask> {
        val result = ArrayList<Subtask>(state.subtasks.size)
        for (subtask in state.subtasks) {
            result.add(
                Subtask(
                    subtask.id, state.id, subtask.textState.value, subtask.orderIndex, subtask.createdAt,
                    subtask.completedAt, subtask.modifiedAt, false,
                ),
            )
        }
        return result
    }

    /** A subtask's completion on the occurrence [occurrenceId]; only its update time is now. */
    fun createSubtaskEvent(subtask: EditorSubtaskViewEntity, occurrenceId: String): SubtaskCompletion =
        SubtaskCompletion(
            i.m(), subtask.id, occurrenceId, subtask.completedAt, subtask.createdAt,
            dateTimeProvider.now(DateTimeZone.UTC), subtask.isDeleted,
        )

    /** The occurrence of the edited task on [day], with its position and completion. */
    fun createEvent(state: EditorTaskViewEntity, day: String): TaskOccurrence {
        val createdAt = dateTimeProvider.now(DateTimeZone.UTC)
        val updatedAt = dateTimeProvider.now(DateTimeZone.UTC)
        return TaskOccurrence(
            i.m(), createdAt, updatedAt, "", "", false, state.id, day, state.orderIndex, false, null,
            state.completedAt, emptyList(), OccurrenceMetadata(),
        )
    }

    /** The seven days of a week, from the configured first day, labelled, with [selected] marked. */
    suspend fun weekDays(selected: List<WeekDay>): ArrayList<WeekDayViewEntity> {
        val stored = preferences.observeFirstDayOfWeek().first()
        val firstDay = if (stored == null || stored !in 1..7) defaultWeekStart() else WeekDay.entries[stored - 1]
        var day = dateTimeProvider.now(null).withDayOfWeek(firstDay.ordinal + 1)
        val result = ArrayList<WeekDayViewEntity>()
        repeat(7) {
            val weekDay = weekDayOf(day)
            // Each label is the locale's short day name, cut to three characters.
            val label = day.dayOfWeek().getAsShortText(Locale.getDefault()).take(3)
            result.add(WeekDayViewEntity(weekDay, label, selected.contains(weekDay)))
            day = day.plusDays(1)
        }
        return result
    }

    private fun weekDayOf(date: DateTime): WeekDay = WeekDay.entries[date.dayOfWeek - 1]

    /** The first day of the week in the device's locale. */
    private fun defaultWeekStart(): WeekDay = when (Calendar.getInstance(Locale.getDefault()).firstDayOfWeek) {
        Calendar.SUNDAY -> WeekDay.Sunday
        Calendar.SATURDAY -> WeekDay.Saturday
        else -> WeekDay.Monday
    }

    /** -1 for a start on the day before, 1 for one on the day after, else 0. */
    private fun startDayOffset(startTime: Float): Int = when {
        startTime < 0f -> -1
        startTime >= 24f -> 1
        else -> 0
    }
}

/** The mapper under the name the DI graph builds it by. */
typealias SyncConfig = EditorTaskMapper
