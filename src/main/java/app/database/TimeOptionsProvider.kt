/*
 * Builds the alert option rows (EnergyLevelData) shown for a task, reading them from the task's
 * own alerts or from stored preferences, and turns selected rows back into TaskAlert entries. The
 * same class also runs a one-time initial store read, forwards pointer events through an interop
 * filter, collects array arguments for binary annotations, and combines per-dimension animation
 * specs into a vector spec. Each role reads the four slots as different types, so a method works
 * only on an instance whose slots were filled for that role, by the matching constructor or by
 * direct assignment; otherwise its casts fail. In the option path, loadItems picks buildTimeItems
 * or buildStartEndItems, and buildEntries compares the edited selection with preferences through
 * hasSameTimes or hasSameSelections.
 */
package app.database

import annotated.AnnotationEntry
import app.alarms.AlarmCoordinates
import app.model.AlertType
import app.alarms.FirstSelection
import app.alarms.OffsetSelection
import app.alarms.SecondSelection
import app.model.Task
import app.model.TaskAlert
import app.callbacks.FilterTouchCallback
import app.editor.AnnotationCollector
import app.editor.EditorTaskViewEntity
import app.forecast.PreferenceStore
import app.loading.BinaryAnnotationLoader
import app.options.EnergyLevelData
import app.subscription.AlertRepository
import app.tasks.TimeConversions
import app.time.DateTimeProvider
import com.obvanex.database.StructuredDatabase_Impl
import constants.AnnotationConstant
import constants.ClassConstant
import constants.ClassConstantValue
import constants.ClassLiteral
import constants.EnumConstant
import constants.TypedArrayConstant
import descriptors.ClassEntry
import descriptors.Sources
import io.sentry.Z1
import io.sentry.c0_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import layout.Coordinator
import lookup.ParameterLookup
import motion.FloatSpec
import motion.MotionVector
import motion.VectorSpec
import names.QualifiedClassId
import names.SimpleName
import org.joda.time.LocalTime
import params.ValueParameterNode
import pointer.DispatchState
import pointer.FilterCallback
import pointer.InteropFilter
import pointer.MotionEvents
import pointer.TouchChange
import pointer.TouchEvent
import reflection.ArgumentVisitor
import reflection.ArrayArgumentVisitor
import specs.SpecList
import androidx.room.EntityUpsertionAdapter
import store.DataState
import store.InitLockBlock
import store.StoreImpl
import util.ListUtils
import java.io.File
import java.io.FileInputStream

/**
 * The visitor methods read context as the element list, state as the loader and timeFormatter as
 * the argument name. The spec methods read context as a SpecList and use the other three slots as
 * output vectors that are created lazily.
 */
class TimeOptionsProvider : ArrayArgumentVisitor, VectorSpec {
    // Four general-purpose slots; what each one holds depends on the constructor used.
    @JvmField
    var context: Any? = null
    @JvmField
    var state: Any? = null
    @JvmField
    var timeFormatter: Any? = null
    @JvmField
    var provider: Any? = null

    /** As the event DAO: its database, insertion adapter and delete-by-id statement. */
    val database: Any? get() = context

    /**
     * Builds a new adapter on every read instead of returning the one kept in provider, and fails
     * with a ClassCastException unless context holds a StructuredDatabase_Impl.
     */
    val insertionAdapter: EntityInsertAdapter get() = EntityInsertAdapter(context as StructuredDatabase_Impl, 1)

    /**
     * Filled by the database constructor with the statement of kind 2.
     */
    val deleteByIdStatement: QueryStatement get() = state as QueryStatement

    /**
     * Stores the four arguments in slot order; no method in this class reads them in these roles.
     */
    constructor(file: File?, span: c0_2?, stream: FileInputStream?, options: Z1?) {
        context = file
        state = span
        timeFormatter = stream
        provider = options
    }

    /**
     * The option-building methods need this layout: PreferenceStore in context, the formatter in
     * timeFormatter and the repository in provider for the unlock check.
     */
    constructor(userPreferences: PreferenceStore, syncSource: io.sentry.hints.i?, dateTimeProvider: DateTimeProvider, alertRepository: AlertRepository?) {
        context = userPreferences
        state = syncSource
        timeFormatter = dateTimeProvider
        provider = alertRepository
    }

    /**
     * Fills each slot with a statement or adapter built on the same database; provider pairs an
     * insert and an update adapter of kind 1 for upserts.
     */
    constructor(database: StructuredDatabase_Impl?) {
        context = database
        state = QueryStatement(database, 2)
        QueryStatement(database, 3)
        timeFormatter = QueryStatement(database, 4)
        provider = EntityUpsertionAdapter(EntityInsertAdapter(database, 1), EntityUpdateAdapter(database, 1))
    }

    /**
     * Used for the vector spec; the three output slots stay null until the first value, velocity
     * or end-velocity call creates them.
     */
    constructor(animations: SpecList?) {
        context = animations
    }

    /**
     * Wraps the single spec in a SpecList and delegates to the list constructor.
     */
    constructor(spec: FloatSpec?) : this(SpecList(spec, 9))

    /**
     * Leaves every slot null, so roles such as the initial read or pointer dispatch need the
     * public fields assigned before use.
     */
    constructor()

    /**
     * Builds an unselected time row whose label is the DateTimeProvider text for the time; a null
     * time gives an empty label and skips the formatter cast.
     */
    fun createTimeOption(title: String, time: LocalTime?): EnergyLevelData {
        return EnergyLevelData(title, AlertType.Time, false, 0, 2131233377, 2131821271, 2131230870, 2131820572, null, time, if (time != null) (timeFormatter as DateTimeProvider).format(time) else "")
    }

    /**
     * Same as createTimeOption but with the selected flag set and the highlighted constant set.
     */
    fun createActiveTimeOption(title: String, time: LocalTime?): EnergyLevelData {
        return EnergyLevelData(title, AlertType.Time, true, 0, 2131233375, 2131821272, 2131231486, 2131820577, null, time, if (time != null) (timeFormatter as DateTimeProvider).format(time) else "")
    }

    // Runs the initial read once; later calls return as soon as the completion signal is set.
    suspend fun runIfNotCompleted() {
        // Fast path without taking the lock once the deferred is complete.
        if ((state as CompletableDeferred<Unit>).isCompleted) return
        (context as Mutex).withLock {
            // Checked again under the lock because another coroutine may have finished the read
            // while this one waited.
            if ((state as CompletableDeferred<Unit>).isCompleted) return
            // Completion is set only after the read returns, so if readInitialData throws, the
            // lock is released and the next caller retries.
            readInitialData()
            (state as CompletableDeferred<Unit>).complete(Unit)
        }
    }

    /**
     * timeFormatter holds the init tasks and provider the store. With no tasks, the store reads or
     * recovers directly; otherwise an InitLockBlock that receives this runs under the coordinator
     * lock. Either result replaces the cached state.
     */
    suspend fun readInitialData() {
        val initTasks = timeFormatter as List<*>?
        val dataStore = provider as StoreImpl
        val data = if (initTasks == null || initTasks.isEmpty()) {
            dataStore.readDataOrRecover(false) as DataState
        } else {
            dataStore.coordinator.lock(InitLockBlock(dataStore, this, null)) as DataState
        }
        (provider as StoreImpl).cache.update(data)
    }

    /**
     * Sends the event only while state is Dispatching, translated by the root offset of the layout
     * origin and with the last flag true. The state is reset to NotDispatching whether or not
     * anything was sent.
     */
    fun dispatchCoordinates(event: TouchEvent) {
        if ((state as DispatchState?) == DispatchState.Dispatching) {
            // Throws only when dispatching without layout coordinates; a null context is ignored
            // otherwise.
            val coordinates = context as Coordinator? ?: throw IllegalStateException("layoutCoordinates not set")
            MotionEvents.dispatch(event, coordinates.localToRoot(0L), FilterCallback(provider as InteropFilter, 1), true)
        }
        state = DispatchState.NotDispatching
    }

    /**
     * Stops and falls back to dispatchCoordinates if any change was already consumed. Otherwise it
     * dispatches through a FilterTouchCallback that receives this. If that left state as
     * Dispatching, it consumes all changes when flag is set and updates movement suppression on
     * the internal event.
     */
    fun dispatchPlacement(event: TouchEvent, flag: Boolean) {
        val changes = event.changes as List<*>
        // Early exit: one consumed change is enough to skip the normal dispatch.
        for (index in 0 until changes.size) {
            if ((changes[index] as TouchChange).isConsumed()) {
                dispatchCoordinates(event)
                return
            }
        }
        val coordinates = context as Coordinator? ?: throw IllegalStateException("layoutCoordinates not set")
        val filter = provider as InteropFilter
        MotionEvents.dispatch(event, coordinates.localToRoot(0L), FilterTouchCallback(1, this, filter), false)
        // State is read after dispatch because the callback holds this and may have switched it.
        if ((state as DispatchState?) == DispatchState.Dispatching) {
            if (flag) {
                for (index in 0 until changes.size) {
                    (changes[index] as TouchChange).consume()
                }
            }
            val internalEvent = event.internalEvent
            if (internalEvent != null) {
                // Movement is suppressed unless the filter disallows interception.
                internalEvent.suppressMovement = !filter.disallowIntercept
            }
        }
    }

    /**
     * A null name does nothing. If the annotation class declares a parameter with that name, the
     * compacted elements are stored as a typed array under the name. If not, and the class is
     * repeatable and the name is "value", each AnnotationConstant's entry is added to the
     * collector results and other elements are dropped.
     */
    override fun end() {
        val elements = context as ArrayList<Any?>
        val collector = provider as AnnotationCollector
        val name = timeFormatter as SimpleName?
        if (name != null) {
            val parameter = ParameterLookup.find(name, collector.annotationClass as ClassEntry)
            if (parameter != null) {
                val arguments = collector.arguments as HashMap<Any?, Any?>
                val list = ListUtils.compact(elements)
                val type = (parameter as ValueParameterNode).type
                arguments.put(name, TypedArrayConstant(list, type))
            } else if ((collector.loader as BinaryAnnotationLoader).isRepeatable(collector.classId as QualifiedClassId) && name.asText() == "value") {
                for (constant in elements.filterIsInstance<AnnotationConstant>()) {
                    val entry = constant.value as AnnotationEntry
                    (collector.results as MutableList<Any?>).add(entry)
                }
            }
        }
    }

    /**
     * The vector finishes when its slowest dimension does; with dimensions needing 200 ms and 350
     * ms the result is 350 ms, and zero dimensions give 0.
     */
    override fun durationNanos(initialValue: MotionVector, targetValue: MotionVector, initialVelocity: MotionVector): Long {
        val count = initialValue.size()
        var duration = 0L
        for (index in 0 until count) {
            duration = maxOf(duration, (context as SpecList).get(index).durationNanos(initialValue.get(index), targetValue.get(index), initialVelocity.get(index)))
        }
        return duration
    }

    /**
     * Each add method appends one converted constant to the element list that end later reads.
     */
    override fun addEnum(classId: QualifiedClassId, name: SimpleName) {
        (context as ArrayList<Any?>).add(EnumConstant(classId, name))
    }

    override fun addClassLiteral(literal: ClassLiteral) {
        (context as ArrayList<Any?>).add(ClassConstant(ClassConstantValue(literal)))
    }

    /**
     * The nested annotation collects into a fresh list through the loader with no source, wrapped
     * together with this visitor and that list.
     */
    override fun addAnnotation(classId: QualifiedClassId): ArgumentVisitor {
        val arguments = ArrayList<Any?>()
        val collector = (state as BinaryAnnotationLoader).visitorFor(classId, Sources.NONE, arguments)
        return NestedAnnotationVisitor(collector, this, arguments)
    }

    /**
     * The constant is built by the loader, using the current argument name.
     */
    override fun add(value: Any?) {
        (context as ArrayList<Any?>).add(BinaryAnnotationLoader.createConstant(state as BinaryAnnotationLoader, timeFormatter as SimpleName?, value))
    }

    /**
     * The output vector is created from initialValue on the first call and reused, so each call
     * overwrites the vector returned earlier. Its size, fixed by that first call, bounds the loop.
     */
    override fun valueFromNanos(playTimeNanos: Long, initialValue: MotionVector, targetValue: MotionVector, initialVelocity: MotionVector): MotionVector {
        if ((state as MotionVector?) == null) {
            state = initialValue.newVector()
        }
        val vector = state as MotionVector
        val count = vector.size()
        for (index in 0 until count) {
            vector.put((context as SpecList).get(index).valueFromNanos(playTimeNanos, initialValue.get(index), targetValue.get(index), initialVelocity.get(index)), index)
        }
        return vector
    }

    /**
     * Uses its own slot so velocity results never overwrite value results.
     */
    override fun velocityFromNanos(playTimeNanos: Long, initialValue: MotionVector, targetValue: MotionVector, initialVelocity: MotionVector): MotionVector {
        if ((timeFormatter as MotionVector?) == null) {
            timeFormatter = initialVelocity.newVector()
        }
        val vector = timeFormatter as MotionVector
        val count = vector.size()
        for (index in 0 until count) {
            vector.put((context as SpecList).get(index).velocityFromNanos(playTimeNanos, initialValue.get(index), targetValue.get(index), initialVelocity.get(index)), index)
        }
        return vector
    }

    /**
     * A third slot keeps end velocities apart from the value and velocity vectors.
     */
    override fun endVelocity(initialValue: MotionVector, targetValue: MotionVector, initialVelocity: MotionVector): MotionVector {
        if ((provider as MotionVector?) == null) {
            provider = initialVelocity.newVector()
        }
        val vector = provider as MotionVector
        val count = vector.size()
        for (index in 0 until count) {
            vector.put((context as SpecList).get(index).endVelocity(initialValue.get(index), targetValue.get(index), initialVelocity.get(index)), index)
        }
        return vector
    }

    /**
     * Unlocked, each stored time becomes an active row, and with no stored times one inactive
     * 09:00 row is added. Locked, stored times are ignored and one 09:00 row with a different
     * constant set is returned.
     */
    suspend fun loadTimeItems(): List<EnergyLevelData> {
        val unlocked = (provider as AlertRepository).isUnlocked()
        val times = (context as PreferenceStore).alarmTimes().first()
        val items = ArrayList<EnergyLevelData>()
        if (unlocked) {
            if (!times.isEmpty()) {
                for (value in times) {
                    items.add(createActiveTimeOptionFrom(this, TimeConversions.toLocalTime(value)))
                }
            } else {
                val time = LocalTime("9".toInt(), 0)
                items.add(createTimeOption(io.sentry.hints.i.m(), time))
            }
        } else {
            val time = LocalTime("9".toInt(), 0)
            val title = io.sentry.hints.i.m()
            items.add(EnergyLevelData(title, AlertType.Time, false, 0, 2131233377, 2131821271, 2131234107, 2131820763, null, time, (timeFormatter as DateTimeProvider).format(time)))
        }
        return items
    }

    /**
     * The Start row is highlighted when FirstSelection is stored. Unlocked, End is highlighted
     * when SecondSelection is stored, and each OffsetSelection becomes an active offset row.
     * Locked, End and every offset use the inactive offset form; for example, stored
     * FirstSelection and OffsetSelection(15) give a highlighted Start, an inactive End and an
     * inactive row carrying offset 15.
     */
    suspend fun loadOffsetItems(): List<EnergyLevelData> {
        val unlocked = (provider as AlertRepository).isUnlocked()
        val selections = (context as PreferenceStore).alarmSelections().first()
        val items = ArrayList<EnergyLevelData>()
        if (selections.contains(FirstSelection)) {
            items.add(createHighlightedOption(io.sentry.hints.i.m(), AlertType.Start, 2131820747))
        } else {
            items.add(createStandardOption(io.sentry.hints.i.m(), AlertType.Start, 2131820747))
        }
        if (unlocked) {
            if (selections.contains(SecondSelection)) {
                items.add(createHighlightedOption(io.sentry.hints.i.m(), AlertType.End, 2131820745))
            } else {
                items.add(createStandardOption(io.sentry.hints.i.m(), AlertType.End, 2131820745))
            }
            for (selection in selections.filterIsInstance<OffsetSelection>()) {
                val offset = selection.offset
                items.add(createOffsetItem(offset, io.sentry.hints.i.m()))
            }
        } else {
            items.add(createOffsetOption(io.sentry.hints.i.m(), AlertType.End, 2131820745, null))
            for (selection in selections.filterIsInstance<OffsetSelection>()) {
                val title = io.sentry.hints.i.m()
                items.add(createOffsetOption(title, AlertType.Offset, 2131820746, selection.offset))
            }
        }
        return items
    }

    /**
     * Only Time rows with a time count, converted to hours. Other rows are skipped, and the result
     * is compared with the stored times.
     */
    suspend fun hasSameTimes(items: ArrayList<EnergyLevelData>): Boolean {
        val times = (context as PreferenceStore).alarmTimes().first()
        val selected = ArrayList<Float>()
        for (item in items) {
            val hours: Float? = when (item.type) {
                AlertType.Time -> item.time?.let { TimeConversions.toHours(it) }
                else -> null
            }
            if (hours != null) {
                selected.add(hours)
            }
        }
        return times == selected
    }

    /**
     * Start maps to FirstSelection, End to SecondSelection and Offset to an OffsetSelection; an
     * offset row without an offset, or any other type, is left out of the comparison.
     */
    suspend fun hasSameSelections(items: ArrayList<EnergyLevelData>): Boolean {
        val selections = (context as PreferenceStore).alarmSelections().first()
        val mapped = ArrayList<AlarmCoordinates>()
        for (item in items) {
            val selection: AlarmCoordinates? = when (item.type) {
                AlertType.Start -> FirstSelection
                AlertType.End -> SecondSelection
                AlertType.Offset -> item.offset?.let { OffsetSelection(it) }
                else -> null
            }
            if (selection != null) {
                mapped.add(selection)
            }
        }
        return selections == mapped
    }

    /**
     * The unlock state is read once here and passed on, so both builders see the same value.
     */
    suspend fun loadItems(task: Task): List<EnergyLevelData> {
        val unlocked = (provider as AlertRepository).isUnlocked()
        if (!task.isTimeBased) {
            return buildStartEndItems(task, unlocked)
        }
        return buildTimeItems(task, unlocked)
    }

    /**
     * Throws IllegalArgumentException for a task that is not time-based. Task alerts take priority
     * over preferences, and only Time alerts are kept, so a task whose alerts are all non-Time
     * yields an empty list.
     */
    suspend fun buildTimeItems(task: Task, unlocked: Boolean): List<EnergyLevelData> {
        require(task.isTimeBased)
        val alerts = task.alerts
        if (!alerts.isEmpty()) {
            return alerts.filter { it.option == AlertType.Time }.map {
                if (unlocked) createActiveTimeOption(it.item, it.time) else createTimeOption(it.item, it.time)
            }
        }
        val times = (context as PreferenceStore).alarmTimes().first()
        return times.map { value ->
            if (unlocked) {
                createActiveTimeOptionFrom(this, TimeConversions.toLocalTime(value))
            } else {
                val time = TimeConversions.toLocalTime(value)
                createTimeOption(io.sentry.hints.i.m(), time)
            }
        }
    }

    /**
     * With nothing selected, a single alert of type None is returned. Otherwise, an empty list is
     * returned when the selection equals the stored preferences. Non-time rows keep their type and
     * offset; time rows become Time alerts carrying their time.
     */
    suspend fun buildEntries(task: EditorTaskViewEntity): List<TaskAlert> {
        val selected = task.intervals.filterTo(ArrayList<EnergyLevelData>()) { it.isSelected }
        if (selected.isEmpty()) {
            val title = io.sentry.hints.i.m()
            return listOf(TaskAlert(title, task.name, AlertType.None, null, null))
        }
        if (!task.isTimeBased) {
            if (!hasSameSelections(selected)) {
                return selected.map { TaskAlert(it.title, task.name, it.type, it.offset, null) }
            }
            return emptyList()
        }
        if (hasSameTimes(selected)) {
            return emptyList()
        }
        return selected.map { TaskAlert(it.title, task.name, AlertType.Time, null, it.time) }
    }

    /**
     * With task alerts, Start and End are highlighted with the alert's title when a matching alert
     * exists. A locked task gets the inactive offset form for End, and offset alerts are used only
     * when unlocked.
     */
    suspend fun buildStartEndItems(task: Task, unlocked: Boolean): List<EnergyLevelData> {
        if (!task.alerts.isEmpty()) {
            val alerts = task.alerts
            val startAlert = alerts.firstOrNull { it.option == AlertType.Start }
            val start = if (startAlert != null) {
                createHighlightedOption(startAlert.item, AlertType.Start, 2131820747)
            } else {
                createStandardOption(io.sentry.hints.i.m(), AlertType.Start, 2131820747)
            }
            val end = if (unlocked) {
                val endAlert = alerts.firstOrNull { it.option == AlertType.End }
                if (endAlert != null) {
                    createHighlightedOption(endAlert.item, AlertType.End, 2131820745)
                } else {
                    createStandardOption(io.sentry.hints.i.m(), AlertType.End, 2131820745)
                }
            } else {
                createOffsetOption(io.sentry.hints.i.m(), AlertType.End, 2131820745, null)
            }
            val offsets = if (unlocked) {
                alerts.filter { it.option == AlertType.Offset }.map { createOffsetItem(it.offset, it.item) }
            } else {
                emptyList()
            }
            return listOf(start, end) + offsets
        }
        // Without task alerts, preferences decide. A locked task with SecondSelection stored gets
        // the inactive offset form for End rather than a highlighted row, and stored offsets are
        // dropped when locked.
        val selections = (context as PreferenceStore).alarmSelections().first()
        val start = if (selections.contains(FirstSelection)) {
            createHighlightedOption(io.sentry.hints.i.m(), AlertType.Start, 2131820747)
        } else {
            createStandardOption(io.sentry.hints.i.m(), AlertType.Start, 2131820747)
        }
        val end = if (selections.contains(SecondSelection)) {
            if (unlocked) {
                createHighlightedOption(io.sentry.hints.i.m(), AlertType.End, 2131820745)
            } else {
                createOffsetOption(io.sentry.hints.i.m(), AlertType.End, 2131820745, null)
            }
        } else {
            createStandardOption(io.sentry.hints.i.m(), AlertType.End, 2131820745)
        }
        val offsets = selections.filterIsInstance<OffsetSelection>().mapNotNull { selection ->
            if (unlocked) {
                val title = io.sentry.hints.i.m()
                createOffsetItem(selection.offset, title)
            } else {
                null
            }
        }
        return listOf(start, end) + offsets
    }

    companion object {
        @JvmStatic
        fun createActiveTimeOptionFrom(provider: TimeOptionsProvider, time: LocalTime): EnergyLevelData {
            return provider.createActiveTimeOption(io.sentry.hints.i.m(), time)
        }

        @JvmStatic
        fun createOffsetOption(title: String, type: AlertType, index: Int, offset: Int?): EnergyLevelData {
            return EnergyLevelData(title, type, false, index, 2131233377, 2131821271, 2131234107, 2131820763, offset, null, "")
        }

        @JvmStatic
        fun createStandardOption(title: String, type: AlertType, index: Int): EnergyLevelData {
            return EnergyLevelData(title, type, false, index, 2131233377, 2131821271, 2131230870, 2131820742, null)
        }

        @JvmStatic
        fun createHighlightedOption(title: String, type: AlertType, index: Int): EnergyLevelData {
            return EnergyLevelData(title, type, true, index, 2131233375, 2131821272, 2131231486, 2131820577, null)
        }

        @JvmStatic
        fun createOffsetItem(offset: Int?, title: String): EnergyLevelData {
            return EnergyLevelData(title, AlertType.Offset, true, 2131820746, 2131233375, 2131821272, 2131231486, 2131820577, offset)
        }
    }
}
