/*
 * Bundles several helpers into one class whose four untyped fields are filled differently by each
 * constructor. Each method casts those fields back to the types its matching constructor stored.
 * The suggestion methods use the free-time finder, time provider and symbol store.
 * buildTimelineItem uses the time provider, preferences, scheduler and clock. The SystemIdInfo
 * methods use a work database and its insert adapter, getViewModel uses a store, factory, extras
 * and lock, the emoji constructor fills a code-point array and node tree, and the annotation
 * methods share one collector and a signature.
 */
package app.events

import app.time.DateTimeProvider
import app.tracking.ClockProvider
import android.database.Cursor
import android.graphics.Typeface
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.e0_2
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.work.impl.WorkDatabase_Impl
import app.dates.DateParsing
import app.dates.TimeMath
import app.editor.ArgumentVisitor
import app.editor.AvailableTimeFinder
import app.emoji.EmojiGlyph
import app.emoji.EmojiNode
import app.emoji.MetadataTable
import app.energy.EnergyFormatter
import app.energy.EnergyLevel
import app.energy.EnergyMonitorViewEntity
import app.forecast.PreferenceStore
import app.navigation.EditorMode
import app.reflect.AnnotationLoader
import app.reflect.ClassRef
import app.reflect.MemberAnnotationCollector
import app.reflect.ResolverComponents
import app.reflect.SignatureKey
import app.reflect.SourceRef
import app.reflect.TypeParamResolver
import app.reflect.TypeResolver
import app.room.CursorUtils
import app.room.Database
import app.room.InsertAdapter
import app.room.QueryUtils
import app.room.RoomQuery
import app.room.SharedStatement
import app.suggestions.TaskSuggestion
import app.symbols.SymbolsStore
import app.task2.TaskScheduler
import app.tasks2.TaskColor
import app.timeline3.SubtaskViewEntity
import app.model.Task
import app.model.TaskSymbol
import app.timeline3.TimelineAnchor
import app.timeline3.TimelineTaskViewEntity
import app.timeline3.TimezoneBundle
import app.ui.common.StringResource
import app.ui.common.TaskNameValue
import app.util.Checks
import app.viewmodel.ProviderLock
import io.sentry.Sentry
import io.sentry.SpanStatus
import kotlinx.coroutines.flow.first
import org.joda.time.Minutes
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass

/**
 * Holds four values whose meaning depends on the constructor that was used.
 */
class EventRepository {
    /**
     * Methods cast these back to the type their matching constructor stored, so calling a method
     * on an instance built by a different constructor fails at the first cast with
     * ClassCastException.
     */
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?
    val quaternary: Any?

    constructor() {
        // Each field gets its own empty copy-on-write list, so a write to one never shows up in
        // another.
        primary = CopyOnWriteArrayList<Any?>()
        secondary = CopyOnWriteArrayList<Any?>()
        tertiary = CopyOnWriteArrayList<Any?>()
        quaternary = CopyOnWriteArrayList<Any?>()
    }

    /**
     * Delegates with otherFlag false, so in this form tertiary is always false and quaternary is
     * null.
     */
    constructor(flag: Boolean, value: Double?) : this(flag, value, false, null)

    constructor(
        hints: io.sentry.hints.i,
        availableTimeFinder: AvailableTimeFinder,
        dateTimeProvider: DateTimeProvider,
        symbolsStore: SymbolsStore
    ) {
        // The layout matches what createSuggestion and defaultSuggestion cast: the finder is in
        // secondary, the time provider in tertiary and the symbol store in quaternary.
        primary = hints
        secondary = availableTimeFinder
        tertiary = dateTimeProvider
        quaternary = symbolsStore
    }

    constructor(
        dateTimeProvider: DateTimeProvider,
        preferences: PreferenceStore,
        scheduler: TaskScheduler,
        clockProvider: ClockProvider
    ) {
        // buildTimelineItem expects exactly this layout; swapping any two arguments would make its
        // casts throw.
        primary = dateTimeProvider
        secondary = preferences
        tertiary = scheduler
        quaternary = clockProvider
    }

    constructor(flag: Boolean, value: Double?, otherFlag: Boolean, otherValue: Double?) {
        primary = flag
        secondary = value
        // True only when both flags are set, e.g. (true, x, false, y) gives false.
        tertiary = flag && otherFlag
        quaternary = otherValue
    }

    constructor(database: WorkDatabase_Impl) {
        // getSystemIdInfo and insertSystemIdInfo cast primary back to this database, and
        // insertSystemIdInfo casts secondary to the adapter built here.
        primary = database
        secondary = InsertAdapter(database, 7)
        tertiary = SharedStatement(database, 16)
        quaternary = SharedStatement(database, 17)
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultExtras: CreationExtras) {
        primary = store
        secondary = factory
        tertiary = defaultExtras
        // The lock is created per instance and is the monitor getViewModel synchronizes on, so
        // lookups through one instance run one at a time.
        quaternary = ProviderLock()
    }

    constructor(typeface: Typeface, table: MetadataTable) {
        quaternary = typeface
        primary = table
        tertiary = EmojiNode(1024)
        // Reads the length of vector field 6 by following its relative offset. For a field offset
        // of 8 at table position 100, the int at 108 (say 20) gives a vector start of 128, and the
        // int there is the element count; an absent field (offset 0) means zero.
        val sizeOffset = table.fieldOffset(6)
        val size: Int
        if (sizeOffset != 0) {
            val vectorOffset = sizeOffset + table.position
            val vectorStart = (table.buffer as ByteBuffer).getInt(vectorOffset) + vectorOffset
            size = (table.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            size = 0
        }
        // Two chars per entry because Character.toChars writes a surrogate pair for code points
        // above the basic plane and one char otherwise, so entry i owns slots 2i and 2i+1.
        secondary = CharArray(size * 2)
        // This reads the same field as the size above, so count equals size and the loop stays
        // inside the array.
        val countOffset = table.fieldOffset(6)
        val count: Int
        if (countOffset != 0) {
            val vectorOffset = countOffset + table.position
            val vectorStart = (table.buffer as ByteBuffer).getInt(vectorOffset) + vectorOffset
            count = (table.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val glyph = EmojiGlyph(this, index)
            val item = glyph.metadataItem()
            val idOffset = item.fieldOffset(4)
            // The code point falls back to 0 when the item lacks field 4.
            val codepoint = if (idOffset != 0) (item.buffer as ByteBuffer).getInt(idOffset + item.position) else 0
            Character.toChars(codepoint, secondary as CharArray, index * 2)
            // Throws for a glyph with no code points, which would otherwise give end = -1.
            Checks.checkArgument("invalid metadata codepoint length", glyph.codepointsLength() > 0)
            // end is the last index of the glyph's code-point sequence, e.g. a length of 3 gives
            // 2, so put receives 0 and 2.
            val end = glyph.codepointsLength() - 1
            (tertiary as EmojiNode).put(glyph, 0, end)
        }
    }

    /**
     * tertiary and quaternary hold the same collector, so commitAnnotations and
     * parameterAnnotationVisitor write into one annotations map; secondary starts as the empty
     * list that commitAnnotations later stores.
     */
    constructor(collector: MemberAnnotationCollector, signature: SignatureKey) {
        quaternary = collector
        tertiary = collector
        primary = signature
        secondary = ArrayList<Any?>()
    }

    constructor(components: ResolverComponents, typeParameterResolver: TypeParamResolver, defaultQualifiers: Lazy<*>) {
        primary = components
        secondary = typeParameterResolver
        tertiary = defaultQualifiers
        // this is passed while quaternary is still unset; primary, secondary and tertiary are
        // already assigned at that point.
        quaternary = TypeResolver(this, typeParameterResolver)
    }

    suspend fun createSuggestion(task: Task, date: String, mode: EditorMode): TaskSuggestion {
        // Finds a free slot of the task's length on date. The start text formats the slot itself,
        // and the end text formats the value of time.t(task.duration). The suggestion keeps the
        // task's symbol, color and energy.
        val time = (secondary as AvailableTimeFinder).findFreeTime(date, task.duration)
        val id = io.sentry.hints.i.m()
        val name = TaskNameValue(task.title)
        val dateTimeProvider = tertiary as DateTimeProvider
        val startText = dateTimeProvider.formatTime(time)
        val endText = dateTimeProvider.formatTime(time.t(task.duration))
        // Only EditorMode.INBOX marks the suggestion as inbox; every other mode gives false.
        val isInbox = mode == EditorMode.INBOX
        return TaskSuggestion(
            id, name, task.symbol, task.duration, time, startText, endText, date, task.color, isInbox, task.energy
        )
    }

    suspend fun buildTimelineItem(
        date: String,
        task: Task,
        nextGap: TimelineAnchor?,
        previousTask: Task?,
        previousGap: TimelineAnchor?,
        nextTask: Task?
    ): TimelineTaskViewEntity {
        // now is read once and reused for progress, highlighting and nowText, so all three agree.
        val now = (primary as DateTimeProvider).now(null)
        val scheduler = tertiary as TaskScheduler
        val start = scheduler.startOf(task, date)
        val duration = task.duration
        val end = start.p(duration)
        val startTime = TimeMath.toLocalTime(task.startTime)
        val startDayOffset = TimeMath.dayOffsetOf(start, date)
        val endDayOffset = TimeMath.dayOffsetOf(end, date)
        // Adds duration minutes to the start day offset and local start time and keeps only the
        // time part; the day part of the result is dropped.
        val endTime = TimeMath.plusMinutes(Pair(startDayOffset, startTime), duration).second

        // Share of the task that still lies ahead of now
        val remaining: Float
        // When start.d(now) holds, the whole task counts as remaining. Otherwise the minutes
        // counted between now and the end are divided by duration, e.g. 15 of 60 gives 0.25; a
        // zero duration divides by 1 instead.
        if (start.d(now)) {
            remaining = 1.0f
        } else {
            val taskEnd = start.p(duration)
            remaining = if (taskEnd.d(now)) {
                Minutes.e(now, taskEnd).c().toFloat() / (if (duration > 0) duration else 1)
            } else {
                // Nothing remains when taskEnd.d(now) is false.
                0.0f
            }
        }
        // The check is strict on both ends, so a task with all or none of its time remaining is
        // never in progress.
        val inProgress = remaining > 0.0f && remaining < 1.0f

        // A gap anchor takes precedence over the previous task; with neither, previousEnd is null
        // and hasGapBefore defaults to true.
        val previousEnd = if (previousGap != null) {
            previousGap.dateTime
        } else if (previousTask != null) {
            scheduler.startOf(previousTask, date).p(previousTask.duration)
        } else {
            null
        }
        val hasGapBefore = if (previousEnd != null) previousEnd.e(start) else true
        val nextStart = if (nextTask != null) scheduler.startOf(nextTask, date) else null
        // A next gap anchor likewise wins over the next task and is compared to end by equality;
        // with no following item hasGapAfter is true.
        val hasGapAfter = if (nextGap != null) {
            end == nextGap.dateTime
        } else if (nextStart != null) {
            nextStart.d(end)
        } else {
            true
        }
        // Highlighted when both sides have gaps. With only a gap before, it needs now.e(nextStart)
        // or this task being at least as long as the next one (a missing task counts as 0). With
        // only a gap after, it needs now.d(start) and this task strictly longer than the previous
        // one, e.g. 30 against 20 minutes.
        val highlighted = hasGapBefore && hasGapAfter || (
            if (hasGapBefore && !hasGapAfter) {
                now.e(nextStart) || duration >= (nextTask?.duration ?: 0)
            } else {
                !hasGapBefore && hasGapAfter && now.d(start) && duration > (previousTask?.duration ?: 0)
            })

        val subtasks = task.checklist.map { item ->
            SubtaskViewEntity(
                item.id, item.title, item.parentId, item.position, item.createdAt, item.completedAt, item.modifiedAt
            )
        }
        // Suspends until the preference flow emits and uses only that first value.
        val energyMonitorEnabled = (secondary as PreferenceStore).energyMonitorEnabled().first()

        val startText = (primary as DateTimeProvider).formatDateTime(start, startDayOffset)
        val dateTimeProvider = primary as DateTimeProvider
        val endText = dateTimeProvider.formatDateTime(end, endDayOffset)
        val dayText = dateTimeProvider.formatDay(DateParsing.parse(dateTimeProvider, date))
        val dayOfWeekText = dateTimeProvider.formatDayOfWeek(DateParsing.parse(dateTimeProvider, date))

        var timezone = task.timezone
        // A blank timezone is treated like none, so no timezone bundle is built for it.
        if (timezone == null || timezone.isBlank()) {
            timezone = null
        }
        val taskDuration = task.duration
        val timezoneBundle = if (timezone != null) {
            val localStart = TimeMath.toLocalTime(task.startTime)
            var range = dateTimeProvider.formatLocalTime(localStart, task.startDayOffset())
            // Tasks of one minute or less show only a start time. Longer ones get a "start - end"
            // range whose end adds taskDuration to the task's own start day offset, and that
            // resulting day offset is used for formatting.
            if (taskDuration > 1) {
                val localEnd = TimeMath.plusMinutes(Pair(task.startDayOffset(), localStart), taskDuration)
                range = "$range - ${dateTimeProvider.formatLocalTime(localEnd.second, localEnd.first)}"
            }
            // The label is dayText, a comma, the range, then the zone text from ClockProvider in
            // parentheses.
            val label = dayText + ", " + range + " (" + (quaternary as ClockProvider).formatTimeZone(timezone) + ")"
            TimezoneBundle(timezone, label)
        } else {
            null
        }

        val name = TaskNameValue(task.title)
        val nowText = dateTimeProvider.formatTimestamp(now)
        val recurring = task.isRecurring()
        // The first and last flags depend only on the neighbouring tasks; gap anchors do not
        // affect them.
        val isFirst = previousTask == null
        val isLast = nextTask == null
        val energy = task.energy
        val energyText = EnergyFormatter.describe(energy, taskDuration)
        val energyInfo = EnergyMonitorViewEntity(energyMonitorEnabled, energy, energyText)
        val hasAlerts = !task.alerts.isEmpty()
        return TimelineTaskViewEntity(
            task.id, name, task.type, task.symbol, start, startTime, startText, startDayOffset, end, endTime,
            endText, endDayOffset, dayText, dayOfWeekText, task.duration, date, task.sortOrder, task.isAllDay,
            task.isPinned, task.notes, task.color, subtasks, inProgress, remaining, hasGapBefore, hasGapAfter,
            highlighted, now, nowText, recurring, task.completedAt, task.createdAt, isFirst, isLast, energyInfo,
            hasAlerts, timezoneBundle, nextGap
        )
    }

    /**
     * Looks up the row for the work spec id and generation. Returns null when none matches and
     * reads only the first row otherwise.
     */
    fun getSystemIdInfo(id: WorkGenerationalId): SystemIdInfo? {
        val parentSpan = Sentry.getSpan()
        var result: SystemIdInfo? = null
        // span is null when Sentry has no active span, and every later use of it is null-safe.
        val span = parentSpan?.startChild("db.sql.room", "androidx.work.impl.model.SystemIdInfoDao")
        val query = RoomQuery.acquire(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?")
        // Bind positions are 1-based and follow the order of the placeholders in the SQL.
        query.bindString(1, id.workSpecId)
        query.bindLong(2, id.generation.toLong())
        val database: Database = primary as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = QueryUtils.query(database, query, false)
        try {
            // Column indexes are resolved by name before reading, so a missing column throws
            // rather than reading the wrong slot.
            val workSpecIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "work_spec_id")
            val generationIndex = CursorUtils.getColumnIndexOrThrow(cursor, "generation")
            val systemIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "system_id")
            if (cursor.moveToFirst()) {
                val workSpecId = cursor.getString(workSpecIdIndex)
                val generation = cursor.getInt(generationIndex)
                val systemId = cursor.getInt(systemIdIndex)
                result = SystemIdInfo(workSpecId, generation, systemId)
            }
        } finally {
            // The cursor is closed, the span finished and the query released even when reading
            // throws.
            cursor.close()
            span?.finish()
            query.release()
        }
        return result
    }

    // clear() of ViewModel is internal to the lifecycle library
    @Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        // The whole lookup-or-create runs under the instance's lock, so two callers with the same
        // key cannot both create a model.
        var viewModel: ViewModel?
        synchronized(quaternary as ProviderLock) {
            val store = primary as ViewModelStore
            viewModel = store.a[key]
            // isInstance is false for null, so a missing key also takes the create path.
            if (modelClass.isInstance(viewModel)) {
                val factory = secondary as ViewModelProvider.Factory
                // A reused model is passed to onRequery only when the factory implements
                // OnRequeryFactory.
                if (factory is ViewModelProvider.OnRequeryFactory) {
                    factory.onRequery(viewModel!!)
                }
            } else {
                // The key is added to a MutableCreationExtras built from the default extras rather
                // than to the defaults object itself.
                val extras: CreationExtras = MutableCreationExtras(tertiary as CreationExtras)
                extras.a_2.put(e0_2.b, key)
                val factory = secondary as ViewModelProvider.Factory
                // Tries the KClass create first, then the Java class with extras, then the Java
                // class alone. AbstractMethodError is what the JVM raises when a factory compiled
                // without the newer method is asked for it.
                viewModel = try {
                    factory.create(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.create(modelClass.java, extras)
                    } catch (e2: AbstractMethodError) {
                        factory.create(modelClass.java)
                    }
                }
                // Any model already stored under key is replaced and then cleared.
                val previous = (primary as ViewModelStore).a.put(key, viewModel!!)
                previous?.clear()
            }
        }
        return viewModel as T
    }

    /**
     * Inserts inside a transaction. If insert throws, setTransactionSuccessful is skipped and
     * endTransaction rolls the write back.
     */
    fun insertSystemIdInfo(info: SystemIdInfo) {
        val parentSpan = Sentry.getSpan()
        val span = parentSpan?.startChild("db.sql.room", "androidx.work.impl.model.SystemIdInfoDao")
        val database: Database = primary as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (secondary as InsertAdapter).insert(info)
            database.setTransactionSuccessful()
            // This line is reached only after a successful insert, so SpanStatus.OK is passed only
            // then; finish runs either way.
            span?.b(SpanStatus.OK)
        } finally {
            database.endTransaction()
            span?.finish()
        }
    }

    /**
     * Builds four fixed suggestions, in the order 15, 90, 10 and 45 minutes, each with its own
     * title resource and symbol name; only the 45-minute one has high energy.
     */
    suspend fun createDefaultSuggestions(color: TaskColor, date: String, mode: EditorMode): List<TaskSuggestion> {
        val fifteenMinutes = defaultSuggestion(date, color, mode, 15, 2131822595, "at", EnergyLevel.Light)
        val ninetyMinutes = defaultSuggestion(date, color, mode, 90, 2131822597, "tv.fill", EnergyLevel.Light)
        val tenMinutes = defaultSuggestion(date, color, mode, 10, 2131822596, "person.2.fill", EnergyLevel.Light)
        val fortyFiveMinutes = defaultSuggestion(date, color, mode, 45, 2131822594, "figure.run", EnergyLevel.High)
        return listOf(fifteenMinutes, ninetyMinutes, tenMinutes, fortyFiveMinutes)
    }

    private suspend fun defaultSuggestion(
        date: String,
        color: TaskColor,
        mode: EditorMode,
        minutes: Int,
        titleRes: Int,
        symbolName: String,
        energy: EnergyLevel
    ): TaskSuggestion {
        val time = (secondary as AvailableTimeFinder).findFreeTime(date, minutes)
        val id = io.sentry.hints.i.m()
        // The title is a string resource, unlike createSuggestion, which wraps the task's own
        // title.
        val name = StringResource(titleRes)
        val symbolInfo = (quaternary as SymbolsStore).findSymbol(symbolName)
        // An unknown symbol name falls back to TaskSymbol.DEFAULT instead of failing.
        val symbol = if (symbolInfo != null) TaskSymbol(symbolInfo.symbol, symbolInfo.tint) else TaskSymbol.DEFAULT
        val dateTimeProvider = tertiary as DateTimeProvider
        val startText = dateTimeProvider.formatTime(time)
        val endText = dateTimeProvider.formatTime(time.t(minutes))
        val isInbox = mode == EditorMode.INBOX
        return TaskSuggestion(id, name, symbol, minutes, time, startText, endText, date, color, isInbox, energy)
    }

    @Suppress("UNCHECKED_CAST")
    fun commitAnnotations() {
        // An empty list leaves the map untouched, so members without annotations get no entry. A
        // non-empty list is stored by reference, not copied.
        val annotations: Collection<*> = secondary as ArrayList<*>
        if (!annotations.isEmpty()) {
            ((tertiary as MemberAnnotationCollector).annotations as HashMap<Any?, Any?>)[primary as SignatureKey] =
                annotations
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun parameterAnnotationVisitor(index: Int, classRef: ClassRef, source: SourceRef): ArgumentVisitor {
        val signature = primary as SignatureKey
        // Parameter entries are keyed by the member signature plus "@" and the index, e.g.
        // signature S and index 2 give S@2.
        val parameterSignature = SignatureKey(signature.signature + "@" + index)
        val collector = quaternary as MemberAnnotationCollector
        // The list is created once per key and then reused, so repeated visits to the same
        // parameter share one stored list.
        var list = (collector.annotations as HashMap<Any?, Any?>)[parameterSignature] as MutableList<Any?>?
        if (list == null) {
            list = ArrayList()
            (collector.annotations as HashMap<Any?, Any?>)[parameterSignature] = list
        }
        return (collector.loader as AnnotationLoader).loadAnnotation(classRef, source, list)
    }
}
