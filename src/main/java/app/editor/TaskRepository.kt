/*
 * Keeps seven untyped fields that each group of methods casts to a different type, so one class
 * serves as an insert request, a holder for work-runner dependencies, an annotation-argument
 * collector and the converter between stored tasks and editor state. The first constructor fills
 * the fields for the request accessors, the second stores work dependencies, and the empty one
 * leaves every field null for a caller to assign. A method works only when the fields it casts
 * hold the matching type; otherwise the cast throws. The editor builders share durationOptions,
 * weekDays and DayInfo construction, and toTask maps an edited state back to a Task. Annotation
 * visits fill the argument map in source until visitEnd appends one descriptor to the list in
 * store.
 */
package app.editor

import alarms.AlarmScheduler
import alerts.AlertSetting
import android.content.Context
import android.os.Build
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.work.impl.WorkDatabase
import annotations.AnnotationDescriptor
import auth.SessionManager
import common.EnergyLabels
import constants.ClassLiteralValue
import constants.ConstantValue
import constants.EnumValue
import constants.KClassValue
import constants.NormalClass
import data.DataSource
import descriptors.ClassDescriptor
import descriptors.SourceElement
import durations.DurationSlots
import app.energy.EnergyLevel
import energy.EnergyState
import executor.TaskExecutor
import features.FeatureFlags
import filters.FilterBuilder
import filters.FilterSet
import filters.RequestMethod
import foreground.ForegroundProcessor
import items.ItemStore
import jvm.SpecialAnnotations
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import locale.Locales
import model.TimeZoneInfoFactory
import model.WorkSpec
import app.navigation.EditorMode
import names.ClassId
import names.Name
import options.DurationOption
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime
import picker.DurationSelection
import prefs.SettingsKeys
import prefs.SettingsRepository
import query.Returning
import reflect.AnnotationArgumentVisitor
import reflect.AnnotationArrayArgumentVisitor
import reminders.ReminderScheduler
import request.ApiRequest
import scheduling.StartTimeResolver
import strings.StringProvider
import suggestions.TaskSuggestion
import sync.RemoteRepository
import tasks.DayInfo
import app.model.RecurringType as Repeat
import app.model.Subtask
import app.model.SubtaskCompletion
import app.model.Task
import tasks.TaskColor
import tasks.TaskCompletion
import app.model.TaskType as TaskKind
import app.model.TaskMetadata as TaskMetadata
import app.model.WeekDay
import tasks.WeekStartAuto
import tasks.WeekStartFixed
import tasks.WeekStartUnset
import time.DateTimeHelper
import time.TimeZoneNames
import timeline.TimelineSubtask
import timeline.TimelineTask
import titles.PlainTitle
import titles.ResourceTitle
import titles.TitleText
import util.Concurrency
import util.DateUtils
import util.Lists
import util.TimeUtils
import visitors.NestedAnnotationVisitor
import work.Configuration
import work.RuntimeExtras
import zones.TimeZoneInfo
import java.time.ZoneId

/**
 * A field's role depends on what filled it: the request accessors read dateHelper as Returning,
 * source as url params, flags as body, resources as schema, settings as filter, store as method
 * and support as the prefer list.
 */
class TaskRepository : ApiRequest, AnnotationArgumentVisitor {
    /**
     * Read as DateTimeHelper by the editor and completion builders, as DataSource by the
     * annotation visits, and as Returning by returning().
     */
    @JvmField
    var dateHelper: Any? = null

    /**
     * Holds the Name to ConstantValue argument map during annotation visits, the url params for
     * requests, and the DataSource or AvailableTimeFinder in the scheduling and editor paths.
     */
    @JvmField
    var source: Any? = null

    /**
     * Cast to SessionManager, FeatureFlags, the request body, or the DataSource that visitEnd asks
     * about repeatable containers.
     */
    @JvmField
    var flags: Any? = null

    /**
     * Cast to RemoteRepository, StringProvider, ClassDescriptor or the schema String, depending on
     * the caller.
     */
    @JvmField
    var resources: Any? = null

    /**
     * Cast to SettingsRepository, to the FilterBuilder, or to the annotation ClassId in visitEnd.
     */
    @JvmField
    var settings: Any? = null

    /**
     * Cast to AlarmScheduler, ItemStore, the annotation result list or RequestMethod.
     */
    @JvmField
    var store: Any? = null

    /**
     * Cast to ReminderScheduler, SourceElement, TimeZoneInfoFactory, the prefer list, or it holds
     * the application context.
     */
    @JvmField
    var support: Any? = null

    /**
     * Request form: the method is fixed to INSERT, and the prefer list is built from the returning
     * value.
     */
    constructor(
        returning: Returning,
        urlParams: LinkedHashMap<*, *>,
        body: kotlinx.serialization.json.b_2,
        schema: String,
        filter: FilterBuilder,
    ) {
        this.dateHelper = returning
        this.source = urlParams
        this.flags = body
        this.resources = schema
        this.settings = filter
        store = RequestMethod.INSERT
        // Two prefer entries in this order; for example, a returning value of minimal gives
        // [return=minimal, count=exact].
        support = buildList {
            add("return=" + returning.value)
            add("count=exact")
        }
    }

    /**
     * Work-runner form: support stores context.applicationContext rather than the passed context.
     */
    constructor(
        context: Context,
        configuration: Configuration,
        workTaskExecutor: TaskExecutor,
        foregroundProcessor: ForegroundProcessor,
        workDatabase: WorkDatabase,
        workSpec: WorkSpec,
        tags: ArrayList<*>,
    ) {
        this.dateHelper = configuration
        this.source = workTaskExecutor
        this.flags = foregroundProcessor
        this.resources = workDatabase
        this.settings = workSpec
        this.store = tags
        support = context.applicationContext
        RuntimeExtras()
    }

    /**
     * Leaves all seven fields null; each method that casts a field throws until a caller assigns
     * the role it needs.
     */
    constructor()

    /**
     * Cancels alarms, clears local data, refreshes reminders and removes the pending-reset key, in
     * that order. An exception at any step skips the remaining steps and is returned as a failure
     * instead of being thrown.
     */
    suspend fun resetScheduling(): Result<Boolean> {
        val helper = dateHelper as DateTimeHelper
        return try {
            // On API 34 and above every alarm is cancelled at once; below that, only the tasks
            // returned for the two listed ISO dates have their alarms cancelled by id.
            if (Build.VERSION.SDK_INT >= 34) {
                (store as AlarmScheduler).cancelAll()
            } else {
                val tasks = (source as DataSource)
                    .tasksForDays(listOf(TimeUtils.isoDate(helper.now(null)), TimeUtils.isoDate(helper.now(null).o(1))))
                    .first()
                for (task in tasks) {
                    (store as AlarmScheduler).cancel(task.id)
                }
            }
            val dataSource = source as DataSource
            // Clearing runs on the data source's own dispatcher, and only after the alarm lookup
            // above, which still needs the task rows.
            withContext(dataSource.dispatcher) {
                dataSource.clearAll()
            }
            (support as ReminderScheduler).refresh()
            val settingsRepository = settings as SettingsRepository
            val key = SettingsKeys.pendingReset
            // Because this key is removed last, it stays set whenever an earlier step throws.
            settingsRepository.dataStore.edit { preferences ->
                preferences.remove(stringPreferencesKey(key))
            }
            Result.success(true)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * A missing user is not an error: nothing is deleted and success is returned.
     */
    suspend fun deleteRemoteData(): Result<Boolean> {
        return try {
            val user = (flags as SessionManager).currentUser()
            if (user != null) {
                (resources as RemoteRepository).deleteUserData(user.id)
            }
            Result.success(true)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Success means no session is left to end, whether or not one existed.
     */
    suspend fun signOutIfLoggedIn(): Result<Boolean> {
        val session = flags as SessionManager
        return try {
            if (session.currentUser() != null) {
                session.signOut()
            }
            Result.success(true)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Produces one option per start pair, where first is the day offset and second the time. Each
     * end pair comes from TimeUtils.addDuration, so its offset can differ from the start's offset.
     */
    fun durationOptions(duration: Int, starts: List<Pair<Int, LocalTime>>): ArrayList<DurationOption> {
        val result = ArrayList<DurationOption>(starts.size)
        for (start in starts) {
            val end = TimeUtils.addDuration(start, duration)
            val startTime = start.second
            val startOffset = start.first
            val endTime = end.second
            val endOffset = end.first
            val helper = dateHelper as DateTimeHelper
            // Each label uses its own side's day offset, so an end that crosses into another day
            // keeps that offset in its label.
            val startLabel = helper.formatTime(startTime, start.first)
            val endLabel = helper.formatTime(endTime, end.first)
            result.add(DurationOption(startTime, startOffset, endTime, endOffset, startLabel, endLabel, duration))
        }
        return result
    }

    /**
     * All-day states get the all-day item set and others the default set; featureEnabled is set to
     * true whatever it held before.
     */
    suspend fun withItems(state: EditorTaskState): EditorTaskState {
        val itemStore = store as ItemStore
        val items = if (!state.isAllDay) {
            itemStore.defaultItems()
        } else {
            itemStore.allDayItems()
        }
        return state.copy(featureEnabled = true, items = items)
    }

    /**
     * Returns the builder from the request constructor directly as the FilterSet.
     */
    override fun filter(): FilterSet = settings as FilterBuilder

    // Skips repeatable-container annotations, otherwise records the collected annotation.
    override fun visitEnd() {
        val arguments = source as HashMap<Name, ConstantValue>
        val loader = flags as DataSource
        val annotationClassId = settings as ClassId
        var isRepeatableContainer = false
        // For a Repeatable annotation, the value argument can hold a class literal (a KClassValue
        // wrapping a NormalClass, the shape visitClassLiteral stores). When the loader reports
        // that class as a repeatable container, this annotation is not recorded.
        if (annotationClassId == SpecialAnnotations.repeatable) {
            val value = arguments[Name.identifier("value")]
            val classValue: ConstantValue? = value as? KClassValue
            if (classValue != null) {
                val normalClass = classValue.value as? NormalClass
                if (normalClass != null) {
                    isRepeatableContainer = loader.isRepeatableContainer(normalClass.value.classId)
                }
            }
        }
        if (isRepeatableContainer) {
            return
        }
        // An annotation class that is itself a container is also dropped, so only individual
        // annotations reach the list.
        if (loader.isRepeatableContainer(annotationClassId)) {
            return
        }
        // Builds the descriptor from the class type in resources, the arguments gathered by
        // earlier visit calls and the source element in support, which is why visitEnd has to come
        // after every visit call.
        val annotation = AnnotationDescriptor(
            (resources as ClassDescriptor).defaultType(),
            arguments,
            support as SourceElement,
        )
        (store as MutableList<AnnotationDescriptor>).add(annotation)
    }

    /**
     * Plain titles return their text; resource titles are looked up by id through the string
     * provider held in resources.
     */
    fun titleText(title: TitleText): String =
        when (title) {
            is PlainTitle -> title.text
            is ResourceTitle -> (resources as StringProvider).getString(title.resId)
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * Builds a Once, Normal task state with duration 15 and Neutral energy. It starts at startHour
     * when that is given and in range, otherwise at the rounded-up free time the finder reports
     * for the day.
     */
    suspend fun newTask(
        taskId: String,
        taskName: String,
        color: TaskColor,
        alert: AlertSetting,
        date: DateTime?,
        startHour: Float?,
        position: Int?,
        mode: EditorMode,
        allowEmptyTitle: Boolean,
    ): EditorTaskState {
        val featureEnabled = (flags as FeatureFlags).isEnabled()
        // A null date means the helper's current time.
        val day = date ?: (dateHelper as DateTimeHelper).now(null)
        val isoDay = TimeUtils.isoDate(day)
        val slots = Lists.toArrayList(DurationSlots.forDuration(15))
        val durationSelection = DurationSelection(15)
        val finder = source as AvailableTimeFinder
        val duration = 15
        // The free-time lookup runs on every call, even when startHour ends up being used.
        val freeTime = finder.findStartTime(isoDay, 15)
        val startTime = if (startHour != null) {
            val hours: Float = startHour
            // Hours from -12 to 36 inclusive are accepted so a start can fall on the previous or
            // next day; for example, 25.5 is used as given, while 40 falls back to the free slot.
            if (-12.0f <= hours && hours <= 36.0f) {
                TimeUtils.fromHours(startHour)
            } else {
                TimeUtils.roundUp(freeTime, duration)
            }
        } else {
            TimeUtils.roundUp(freeTime, duration)
        }
        // The offset applies the same range test: -2.0 gives -1, 10.0 gives 0 and 24.0 gives 1,
        // while a missing or out-of-range hour gives 0 to match the free-time fallback.
        val startOffset = if (startHour != null && -12.0f <= startHour && startHour <= 36.0f) {
            if (startHour < 0f) -1 else if (startHour >= 24f) 1 else 0
        } else {
            0
        }
        // An empty name gives an empty plain title when allowed and a string-resource title
        // otherwise; any other name is used as typed.
        val title: TitleText = if (taskName.length == 0 && allowEmptyTitle) {
            PlainTitle("")
        } else if (taskName.length == 0) {
            ResourceTitle(2131822595)
        } else {
            PlainTitle(taskName)
        }
        val helper = dateHelper as DateTimeHelper
        // The same dayInfo is passed below both as the task date and as the repeat start.
        val dayInfo = DayInfo(
            day,
            helper.startOfDay(day),
            isoDay,
            helper.weekdayLabel(day),
            helper.dayLabel(day),
            helper.monthLabel(day),
        )
        val nextWeek = day.o(7)
        val nextWeekInfo = DayInfo(
            nextWeek,
            helper.startOfDay(nextWeek),
            TimeUtils.isoDate(nextWeek),
            helper.weekdayLabel(nextWeek),
            helper.dayLabel(nextWeek),
            helper.monthLabel(nextWeek),
        )
        val items = (store as ItemStore).defaultItems()
        val energyEnabled = (settings as SettingsRepository).energyEnabled().first()
        val level = EnergyLevel.Neutral
        val energy = EnergyState(energyEnabled, level, EnergyLabels.label(level, duration))
        // The end is computed from the start pair, so the start's day offset carries into the end
        // calculation.
        val end = TimeUtils.addDuration(Pair(startOffset, startTime), duration)
        val kind = TaskKind.Normal
        val endTime = end.second
        val endDayOffset = end.first
        val startLabel = helper.formatTime(startTime, startOffset)
        val endLabel = helper.formatTime(endTime, endDayOffset)
        val options = durationOptions(duration, slots)
        val taskPosition = position ?: 0
        val repeat = Repeat.Once
        val weekDayItems = weekDays(listOf(DateUtils.weekDayOf(day)))
        val notes = NotesField()
        // Only ALL_DAY sets the all-day flag and only INBOX sets the inbox flag; every other mode
        // leaves both false.
        val isAllDay = mode == EditorMode.ALL_DAY
        val isInbox = mode == EditorMode.INBOX
        val now = helper.now(DateTimeZone.m)
        // Arguments follow the EditorTaskState constructor order; the literal 1 after weekDayItems
        // fills the slot that fromTask fills with the task's repeat interval.
        return EditorTaskState(
            taskId, featureEnabled, kind, title, color, false, startTime, startOffset, endTime, endDayOffset, startLabel,
            endLabel, options, dayInfo, taskPosition, duration, durationSelection, alert, repeat, 0, weekDayItems, 1,
            dayInfo, null, nextWeekInfo, emptyList(), notes, isAllDay, isInbox, now, null, null, false, items, energy,
            null, true, "", "", null, false, false, null, emptyList(), TaskMetadata(),
        )
    }

    /**
     * Each argument is converted by DataSource.createConstant using the loader in dateHelper and
     * stored by name, so a repeated name replaces the earlier value.
     */
    override fun visit(name: Name, value: Any?) {
        val constant = DataSource.createConstant(dateHelper as DataSource, name, value)
        (source as HashMap<Name, ConstantValue>)[name] = constant
    }

    /**
     * Enum arguments are stored as EnumValue under their name in the same map that visitEnd reads.
     */
    override fun visitEnum(name: Name, enumClassId: ClassId, enumEntryName: Name) {
        val enumValue = EnumValue(enumClassId, enumEntryName)
        (source as HashMap<Name, ConstantValue>)[name] = enumValue
    }

    /**
     * Array elements are gathered by a fresh ItemStore that gets the loader, the argument name,
     * this visitor as parent and an empty element list.
     */
    override fun visitArray(name: Name): AnnotationArrayArgumentVisitor {
        val loader = dateHelper as DataSource
        val arrayVisitor = ItemStore()
        arrayVisitor.loader = loader
        arrayVisitor.argumentName = name
        arrayVisitor.parent = this
        arrayVisitor.elements = ArrayList<ConstantValue>()
        return arrayVisitor
    }

    /**
     * Stores the class literal as a KClassValue wrapping a NormalClass, the form visitEnd checks
     * when reading a Repeatable value.
     */
    override fun visitClassLiteral(name: Name, value: ClassLiteralValue) {
        val classValue = KClassValue(NormalClass(value))
        (source as HashMap<Name, ConstantValue>)[name] = classValue
    }

    /**
     * These accessors read back the values stored by the request constructor; on an instance built
     * another way, their casts throw.
     */
    override fun method(): RequestMethod = store as RequestMethod

    override fun schema(): String = resources as String

    override fun body(): kotlinx.serialization.json.b_2 = flags as kotlinx.serialization.json.b_2

    override fun returning(): Returning = dateHelper as Returning

    /**
     * The loader builds a visitor that writes into a new list with no source element;
     * NestedAnnotationVisitor receives that visitor, this visitor, the argument name and the list.
     */
    override fun visitAnnotation(classId: ClassId, name: Name): AnnotationArgumentVisitor {
        val list = ArrayList<AnnotationDescriptor>()
        val noSource = SourceElement.NO_SOURCE
        val visitor = (dateHelper as DataSource).loadAnnotation(classId, noSource, list)
        return NestedAnnotationVisitor(visitor, this, name, list)
    }

    override fun urlParams(): Map<*, *> = source as LinkedHashMap<*, *>

    /**
     * Returns the two-entry list built in the request constructor.
     */
    override fun prefer(): List<*> = support as List<*>

    /**
     * Keeps the subtask's completion time, creation time and deleted flag; only the update time is
     * taken from the helper.
     */
    fun subtaskCompletion(subtask: SubtaskItem, occurrenceId: String): SubtaskCompletion {
        val id = io.sentry.hints.i.m()
        val now = (dateHelper as DateTimeHelper).now(DateTimeZone.m)
        return SubtaskCompletion(id, subtask.id, occurrenceId, subtask.completedAt, subtask.createdAt, now, subtask.isDeleted)
    }

    /**
     * The completion time is the given time and deleted is always false; creation and update times
     * come from two separate helper calls.
     */
    fun timelineSubtaskCompletion(subtask: TimelineSubtask, taskOccurrenceId: String, time: DateTime): SubtaskCompletion {
        val id = io.sentry.hints.i.m()
        val helper = dateHelper as DateTimeHelper
        val createdAt = helper.now(DateTimeZone.m)
        val updatedAt = helper.now(DateTimeZone.m)
        return SubtaskCompletion(id, subtask.id, taskOccurrenceId, time, createdAt, updatedAt, false)
    }

    /**
     * Copies the id, position and completedAt from the state; every other field gets a fixed
     * default.
     */
    fun completionForState(taskViewEntity: EditorTaskState, day: String): TaskCompletion {
        val id = io.sentry.hints.i.m()
        val helper = dateHelper as DateTimeHelper
        val createdAt = helper.now(DateTimeZone.m)
        val updatedAt = helper.now(DateTimeZone.m)
        return TaskCompletion(
            id, createdAt, updatedAt, "", "", false, taskViewEntity.id, day, taskViewEntity.position, false, null,
            taskViewEntity.completedAt, emptyList(), TaskMetadata(),
        )
    }

    /**
     * Same shape as completionForState, but with position 0 and no completion time.
     */
    fun completionForTask(task: Task, day: String): TaskCompletion {
        val id = io.sentry.hints.i.m()
        val helper = dateHelper as DateTimeHelper
        val createdAt = helper.now(DateTimeZone.m)
        val updatedAt = helper.now(DateTimeZone.m)
        return TaskCompletion(
            id, createdAt, updatedAt, "", "", false, task.id, day, 0, false, null, null, emptyList(), TaskMetadata(),
        )
    }

    /**
     * Same shape as completionForState, reading id, position and completedAt from the timeline
     * task.
     */
    fun completionForTimelineTask(taskViewEntity: TimelineTask, day: String): TaskCompletion {
        val id = io.sentry.hints.i.m()
        val helper = dateHelper as DateTimeHelper
        val createdAt = helper.now(DateTimeZone.m)
        val updatedAt = helper.now(DateTimeZone.m)
        return TaskCompletion(
            id, createdAt, updatedAt, "", "", false, taskViewEntity.id, day, taskViewEntity.position, false, null,
            taskViewEntity.completedAt, emptyList(), TaskMetadata(),
        )
    }

    /**
     * Takes duration, date, start time, energy, title, color, alert and inbox flag from the
     * suggestion; the start offset is fixed at 0 and all-day at false.
     */
    suspend fun fromSuggestion(suggestion: TaskSuggestion): EditorTaskState {
        val featureEnabled = (flags as FeatureFlags).isEnabled()
        val duration = suggestion.duration
        val durationSelection = DurationSelection(duration)
        val slots = Lists.toArrayList(DurationSlots.forDuration(duration))
        // suggestion.date is parsed here and also reused unchanged as the ISO string stored in
        // DayInfo.
        val day = DateUtils.parseDate(dateHelper as DateTimeHelper, suggestion.date)
        val helper = dateHelper as DateTimeHelper
        val dayInfo = DayInfo(
            day,
            helper.startOfDay(day),
            suggestion.date,
            helper.weekdayLabel(day),
            helper.dayLabel(day),
            helper.monthLabel(day),
        )
        val nextWeek = day.o(7)
        val nextWeekInfo = DayInfo(
            nextWeek,
            helper.startOfDay(nextWeek),
            TimeUtils.isoDate(nextWeek),
            helper.weekdayLabel(nextWeek),
            helper.dayLabel(nextWeek),
            helper.monthLabel(nextWeek),
        )
        val items = (store as ItemStore).defaultItems()
        val energyEnabled = (settings as SettingsRepository).energyEnabled().first()
        val level = suggestion.energy
        val energy = EnergyState(energyEnabled, level, EnergyLabels.label(level, duration))
        val startTime = suggestion.startTime
        // A zero start offset is assumed, so the end offset reflects only whether the duration
        // carries the end past the start day.
        val end = TimeUtils.addDuration(Pair(0, startTime), duration)
        val kind = TaskKind.Normal
        val endTime = end.second
        val endDayOffset = end.first
        val startLabel = helper.formatTime(startTime, 0)
        val endLabel = helper.formatTime(endTime, endDayOffset)
        val options = durationOptions(duration, slots)
        val repeat = Repeat.Once
        val weekDayItems = weekDays(listOf(DateUtils.weekDayOf(day)))
        val notes = NotesField()
        val now = helper.now(DateTimeZone.m)
        return EditorTaskState(
            suggestion.id, featureEnabled, kind, suggestion.title, suggestion.color, false, startTime, 0, endTime,
            endDayOffset, startLabel, endLabel, options, dayInfo, 0, duration, durationSelection, suggestion.alert,
            repeat, 0, weekDayItems, 1, dayInfo, null, nextWeekInfo, emptyList(), notes, false, suggestion.isInbox,
            now, null, null, false, items, energy, null, true, "", "", null, false, false, null, emptyList(),
            TaskMetadata(),
        )
    }

    /**
     * The choices below compare mode.ordinal against fixed numbers, which follow EditorMode's
     * declaration order, so reordering that enum changes which branch a mode takes.
     */
    suspend fun fromTask(
        task: Task,
        taskId: String,
        mode: EditorMode,
        day: String,
        startTime: LocalTime?,
    ): EditorTaskState {
        val ordinal = mode.ordinal
        // Ordinals 1 to 3 use the passed day unless it is blank; other modes keep the task date,
        // and a date that is still blank becomes today just below.
        var date = if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
            task.date
        } else if (day.isBlank()) {
            task.date
        } else {
            day
        }
        val helper = dateHelper as DateTimeHelper
        if (date.isBlank()) {
            date = TimeUtils.isoDate(helper.now(null))
        }
        // Only COPY may take the given start time, and only when it is non-null; every other mode
        // uses the task's start hour.
        val start = when (mode) {
            EditorMode.COPY -> startTime ?: TimeUtils.fromHours(task.startHour)
            else -> TimeUtils.fromHours(task.startHour)
        }
        val taskDate = DateUtils.parseDate(helper, date)
        val duration = task.duration
        val durationSelection = DurationSelection(duration)
        val slots = Lists.toArrayList(DurationSlots.forDuration(duration))
        // The ISO date stored here is the resolved date that was parsed above.
        val dayInfo = DayInfo(
            taskDate,
            helper.startOfDay(taskDate),
            date,
            helper.weekdayLabel(taskDate),
            helper.dayLabel(taskDate),
            helper.monthLabel(taskDate),
        )
        val repeatOrdinal = mode.ordinal
        // Ordinals 1 and 3 take the repeat start from day, others from the task; either one
        // becomes today when blank.
        var repeatStartDate = if (repeatOrdinal != 1 && repeatOrdinal != 3) task.repeatStartDate else day
        if (repeatStartDate.isBlank()) {
            repeatStartDate = TimeUtils.isoDate(helper.now(null))
        }
        val repeatStart = DateUtils.parseDate(helper, repeatStartDate)
        val repeatStartInfo = DayInfo(
            repeatStart,
            helper.startOfDay(repeatStart),
            repeatStartDate,
            helper.weekdayLabel(repeatStart),
            helper.dayLabel(repeatStart),
            helper.monthLabel(repeatStart),
        )
        var repeatEndDate = task.repeatEndDate
        val repeatEndInfo: DayInfo?
        if (repeatEndDate.length > 0) {
            val endOrdinal = mode.ordinal
            // For ordinals 1 and 3 with a non-blank day, an end date earlier than the new repeat
            // start is replaced by day, so the range never ends before it begins.
            if ((endOrdinal == 1 || endOrdinal == 3) && day.isNotBlank() &&
                DateUtils.parseDate(helper, repeatEndDate).isBefore(repeatStart)
            ) {
                repeatEndDate = day
            }
            val repeatEnd = DateUtils.parseDate(helper, repeatEndDate)
            repeatEndInfo = DayInfo(
                repeatEnd,
                helper.startOfDay(repeatEnd),
                repeatEndDate,
                helper.weekdayLabel(repeatEnd),
                helper.dayLabel(repeatEnd),
                helper.monthLabel(repeatEnd),
            )
        } else {
            // An empty stored end date means the repeat has no end.
            repeatEndInfo = null
        }
        val nextWeek = repeatStart.o(7)
        val nextWeekInfo = DayInfo(
            nextWeek,
            helper.startOfDay(nextWeek),
            TimeUtils.isoDate(nextWeek),
            helper.weekdayLabel(nextWeek),
            helper.dayLabel(nextWeek),
            helper.monthLabel(nextWeek),
        )
        // Ordinal 3 forces a non-inbox task, ordinal 4 forces inbox, and every other mode keeps
        // the task's flag.
        val isInbox = when (mode.ordinal) {
            3 -> false
            4 -> true
            else -> task.isInbox
        }
        val subtasks = ArrayList<SubtaskItem>(task.subtasks.size)
        for (subtask in task.subtasks) {
            // Copies get fresh subtask ids.
            var id = if (mode == EditorMode.COPY) io.sentry.hints.i.m() else null
            // Subtasks of a done task are marked not editable.
            val editable = !task.isDone()
            if (id == null) {
                id = subtask.id
            }
            val completedAt = subtask.completedAt
            subtasks.add(
                SubtaskItem(
                    id, subtask.position, subtask.createdAt, completedAt, subtask.updatedAt, subtask.isDeleted,
                    editable, subtask.title, completedAt != null,
                ),
            )
        }
        // Daily repeats select only the task date's weekday; other repeats use the stored days, or
        // that weekday when none are stored.
        val selectedDays = if (task.repeat == Repeat.Daily) {
            listOf(DateUtils.weekDayOf(taskDate))
        } else {
            val repeatDays = task.repeatDays
            if (repeatDays.isEmpty()) listOf(DateUtils.weekDayOf(taskDate)) else repeatDays
        }
        val featureEnabled = (flags as FeatureFlags).isEnabled()
        val items = (store as ItemStore).itemsForTask(task)
        val energyEnabled = (settings as SettingsRepository).energyEnabled().first()
        val level = task.energy
        val taskDuration = task.duration
        val energy = EnergyState(energyEnabled, level, EnergyLabels.label(level, taskDuration))
        // The end pair starts from the task's own start day offset and the start chosen above.
        val end = TimeUtils.addDuration(Pair(task.startDayOffset(), start), taskDuration)
        val startDayOffset = task.startDayOffset()
        val zoneFactory = support as TimeZoneInfoFactory
        var zoneId: String? = task.timeZoneId
        // A blank zone id counts as none, so no zone info is built.
        if (zoneId == null || zoneId.isBlank()) {
            zoneId = null
        }
        val zoneInfo: TimeZoneInfo?
        if (zoneId != null) {
            // Zone times are resolved on the task's stored date, not on the resolved editor date,
            // and both offsets are measured against that stored date.
            val resolver = zoneFactory.resolver as StartTimeResolver
            val taskDay = task.date
            val zonedStart = resolver.resolve(task, taskDay)
            val zonedEnd = zonedStart.p(taskDuration)
            val startOffset = TimeUtils.dayOffset(zonedStart, taskDay)
            val endOffset = TimeUtils.dayOffset(zonedEnd, taskDay)
            val zoneHelper = zoneFactory.dateHelper as DateTimeHelper
            val startText = zoneHelper.formatDateTime(zonedStart, startOffset)
            val endText = zoneHelper.formatDateTime(zonedEnd, endOffset)
            val zoneNames = zoneFactory.zoneNames as TimeZoneNames
            // Both the device zone name and the task zone name are kept so both can be shown.
            val systemZone = ZoneId.systemDefault().id
            val systemZoneName = zoneNames.displayName(systemZone)
            val taskZoneName = zoneNames.displayName(zoneId)
            zoneInfo = TimeZoneInfo(
                zonedStart, startOffset, zonedEnd, endOffset, startText, endText, zoneId, taskZoneName,
                systemZoneName, task.duration,
            )
        } else {
            zoneInfo = null
        }
        val title = PlainTitle(task.title)
        val endTime = end.second
        val endDayOffset = end.first
        val startLabel = helper.formatTime(start, startDayOffset)
        val endLabel = helper.formatTime(endTime, end.first)
        val options = durationOptions(taskDuration, slots)
        val weekDayItems = weekDays(selectedDays)
        val notes = NotesField(task.notes)
        // A missing icon name becomes an empty string.
        val iconName = task.iconName ?: ""
        return EditorTaskState(
            taskId, featureEnabled, task.kind, title, task.color, task.isFlagged, start, startDayOffset, endTime,
            endDayOffset, startLabel, endLabel, options, dayInfo, task.position, taskDuration, durationSelection,
            task.alert, task.repeat, task.iconIndex, weekDayItems, task.repeatInterval, repeatStartInfo,
            repeatEndInfo, nextWeekInfo, subtasks, notes, task.isAllDay, isInbox, task.createdAt, task.completedAt,
            task.updatedAt, task.isArchived, items, energy, zoneInfo, true, iconName, task.externalId,
            task.colorOverride, task.isImported, task.isReadOnly, task.source, task.extras, task.metadata,
        )
    }

    /**
     * Inbox states are saved as Once whatever repeat was chosen.
     */
    suspend fun toTask(state: EditorTaskState): Task {
        val stateRepeat = state.repeat
        val repeat = if (state.isInbox) Repeat.Once else stateRepeat
        val isAllDay = state.isAllDay
        // All-day tasks store 0 hours; others convert the start time and its day offset to hours.
        val startHour = if (isAllDay) 0.0f else TimeUtils.toHours(state.startTime, state.startDayOffset)
        // This check uses the state's repeat, not the inbox-adjusted one: Daily writes every
        // weekday, and other repeats keep only the selected items.
        val repeatDays: List<WeekDay> = if (stateRepeat == Repeat.Daily) {
            WeekDay.allDays
        } else {
            val selected = ArrayList<WeekDayItem>()
            for (item in state.weekDays) {
                if (item.selected) {
                    selected.add(item)
                }
            }
            val days = ArrayList<WeekDay>(selected.size)
            for (item in selected) {
                days.add(item.day)
            }
            days
        }
        val isInbox = state.isInbox
        var position: Int?
        if (!isAllDay && !isInbox) {
            position = null
        } else {
            position = state.position
            if (isInbox && position == null) {
                position = 0
            }
        }
        val items = (store as ItemStore).itemsForState(state)
        // Inbox tasks store an empty date, and a missing repeat end is likewise stored as an empty
        // string.
        val date = if (state.isInbox) "" else state.date.isoDate
        val title = titleText(state.title)
        val repeatStart = state.repeatStart.isoDate
        val repeatEnd = state.repeatEnd?.isoDate ?: ""
        val notes = state.notes.text
        val level = state.energy.level
        val subtasks = toSubtasks(state)
        // The zone id is null when the state has no zone info.
        val zoneId = state.timeZoneInfo?.zoneId
        return Task(
            state.id, state.createdAt, state.updatedAt, state.isArchived, state.iconName, state.externalId, state.kind,
            title, state.color, state.isFlagged, startHour, position, state.duration, date, state.isInbox,
            state.isAllDay, notes, state.alert, repeat, state.repeatInterval, repeatStart, repeatEnd, state.iconIndex,
            repeatDays, state.completedAt, false, items, level, zoneId, null, state.isImported, state.isReadOnly,
            state.source, subtasks, state.extras, emptyList(), state.metadata,
        )
    }

    // Builds the seven days of the current week, starting at the configured first day.
    suspend fun weekDays(selected: List<WeekDay>): ArrayList<WeekDayItem> {
        // The week starts on the saved day, or on the default start when the setting is auto or
        // unset.
        val weekStart = (settings as SettingsRepository).firstDayOfWeek().first()
        val firstDay = when (weekStart) {
            is WeekStartAuto -> DateUtils.defaultWeekStart()
            is WeekStartUnset -> DateUtils.defaultWeekStart()
            is WeekStartFixed -> weekStart.day
            else -> throw NoWhenBranchMatchedException()
        }
        var day = (dateHelper as DateTimeHelper).now(null).s(DateUtils.dayNumber(firstDay))
        val end = day.o(6)
        val result = ArrayList<WeekDayItem>()
        // Each pass adds an item for day, then replaces day and tests it against end again; the
        // loop returns only through those checks.
        while (true) {
            if (!day.e(end)) {
                if (day.c() != end.c()) {
                    return result
                }
            }
            val weekDay = DateUtils.weekDayOf(day)
            val property = DateTime.Property(day, day.b().f())
            val locale = Locales.current()
            val label = property.getAsShortText(locale)
            // Labels are cut to at most three characters of the locale's short day name.
            val shortLabel = label.take(3)
            // Selection matches by weekday, so any date falling on a selected weekday is marked.
            val isSelected = selected.contains(DateUtils.weekDayOf(day))
            result.add(WeekDayItem(weekDay, shortLabel, isSelected))
            day = day.o(1)
        }
    }

    companion object {
        /**
         * Builds one completion per timeline task, all for the same day string, through
         * Concurrency.forEachConcurrently.
         */
        @JvmStatic
        suspend fun completionsForDay(
            repository: TaskRepository,
            day: String,
            tasks: List<TimelineTask>,
        ): ArrayList<TaskCompletion> {
            val result = ArrayList<TaskCompletion>()
            Concurrency.forEachConcurrently(tasks) { task ->
                result.add(repository.completionForTimelineTask(task, day))
            }
            return result
        }

        /**
         * Each subtask is tied to the state's id and written with deleted set to false, so a
         * deleted flag carried in the editor state is not kept.
         */
        @JvmStatic
        fun toSubtasks(bundle: EditorTaskState): ArrayList<Subtask> {
            val subtasks = bundle.subtasks
            val result = ArrayList<Subtask>(subtasks.size)
            for (subtask in subtasks) {
                result.add(
                    Subtask(
                        subtask.id, bundle.id, subtask.title, subtask.position, subtask.createdAt,
                        subtask.completedAt, subtask.updatedAt, false,
                    ),
                )
            }
            return result
        }
    }
}
