/*
 * Provides one adapter class whose instances play unrelated roles, chosen by the constructor that
 * fills its two untyped slots. The roles are resolving and editing tasks, emitting JSON through a
 * streaming writer, stepping through text positions while skipping whitespace, and reading
 * annotation lists from protocol messages. Others are managing emoji support on an EditText,
 * snapshotting threads, reading and writing preference rows, and sending anchor settings. Each
 * method casts primary and secondary to the types its role needs, so a method works only on an
 * instance built by the matching constructor. For incoming task items, toTaskChange either builds
 * a new task or calls applyUpdate, which looks up the stored task, narrows it to a recurring day
 * and uses resolveTimedFields to derive the date, start, end and time zone.
 */
package app.events

import B6.TaskRepository

import Ea.x_2

import G9.J_2

import P8.ChangeKind
import P8.ChangeStatus
import P8.InvalidTaskItemError
import P8.MissingDateError
import P8.MissingTimeError
import P8.TaskChange
import P8.TaskItem
import P8.TaskNotFoundError
import P8.TaskType
import P8.TimedFields
import P8.UpdateAction

import P9.A_2

import app.tasks.AppHelpers
import app.tasks.floatToLocalTime
import app.tasks.formatDate
import app.tasks.toFloatTime

import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText

import androidx.work.impl.WorkDatabase_Impl

import d0.L0_2

import e0.L_2

import app.time.DateTimeProvider

import app.task2.createTag

import ia.I_2
import ia.T_2
import ia.Y_2
import ia.b0_2
import ia.v_2

import io.sentry.O_2
import io.sentry.P0
import io.sentry.Z1
import io.sentry.o1_2
import io.sentry.p2_2

import app.energy.Mood

import java.io.IOException
import java.io.Writer
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap

import app.model.TaskAnswer as EditScope
import app.model.RecurringType as RepeatType
import k6.Tag
import app.model.Task
import app.model.TaskType as TaskKind
import app.model.TaskMetadata as TaskMetadata
import k6.TaskOrigin

import kotlinx.coroutines.withContext

import org.joda.time.DateTime
import org.joda.time.Minutes

import p6.TaskContext

import tb.m0_2

import app.subscription.OccurrenceResolver
import d0.E
import d0.T
import d0.a
import d0.d
import d0.e
import d0.f
import d0.g
import d0.h
import d0.j
import d0.k
import d0.l
import d0.m
import d0.q
import d0.r
import d0.u
import m0.n

/**
 * Holds two untyped slots whose meaning depends on the constructor used; calling a method on an
 * instance built for a different role fails when its cast of primary or secondary does not match.
 */
open class MultiRoleAdapter : Aa.b_2, Aa.d_2, a1.b_2, L_2, P0, m0.j_2, m0_2 {
    /**
     * primary and secondary hold role-specific objects, and nothing checks their types until a
     * method casts them.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor()

    constructor(first: Any?, second: Any?) {
        primary = first
        secondary = second
    }

    /**
     * Stores the name in secondary and the type in primary, the reverse of the order used by the
     * two-argument constructor.
     */
    constructor(name: String?, type: J_2?, source: H4.j_2?) {
        secondary = name
        primary = type
    }

    /**
     * Used by resolveOccurrence, which casts primary to the resolver and secondary is the
     * dispatcher passed in.
     */
    constructor(resolver: OccurrenceResolver, defaultDispatcher: bb.e_2) {
        primary = resolver
        secondary = defaultDispatcher
    }

    /**
     * The protocol goes in primary and selects which extension each annotation method reads, while
     * the helper in secondary resolves constants and decodes annotations.
     */
    constructor(module: A_2, classResolver: s6.e_2?, protocol: Ba.a) {
        primary = protocol
        secondary = MultiRoleHelper(module, classResolver)
    }

    /**
     * Puts the JSON writer used by every write method in primary and a field helper built from
     * maxDepth in secondary.
     */
    constructor(writer: Writer?, maxDepth: Int) {
        primary = io.sentry.vendor.gson.stream.c_2(writer)
        secondary = ga.l_2(maxDepth)
    }

    /**
     * Serves the EditText methods: createInputConnection, setEmojiEnabled and initAttrs all reach
     * the view or the helper stored here.
     */
    constructor(view: EditText?) {
        primary = view
        secondary = ga.l_2(view)
    }

    /**
     * Index 0 maps to top and 1 to bottom; any other index is logged and falls back to top.
     */
    constructor(index: Int, state: w1.g_2?) {
        primary = state
        var anchorName = "top"
        if (index != 0) {
            if (index != 1) {
                io.sentry.android.core.r_2.c("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
            } else {
                anchorName = "bottom"
            }
        }
        secondary = anchorName
    }

    constructor(tables: Array<String>, observer: Wa.h_2?) {
        secondary = observer
        primary = tables
    }

    /**
     * The compute function and an empty concurrent cache together serve j, which fills the cache
     * lazily.
     */
    constructor(compute: z9.k_2?) {
        primary = compute
        secondary = ConcurrentHashMap<Class<*>, Any>()
    }

    /**
     * Keeps the window's insets controller in primary and the window itself in secondary.
     */
    constructor(window: Window, callback: Rb.i?) {
        val insetsController = window.insetsController
        primary = insetsController
        secondary = window
    }

    // Returns the task as it occurs on the given day, or null when it has no occurrence then.
    suspend fun resolveOccurrence(task: Task, day: String?): Task? {
        // Non-recurring tasks occur only when their stored date string equals day exactly, and
        // then the task itself is returned unchanged.
        if (!task.isRecurring()) {
            return if (task.date == day) task else null
        }
        // With an empty repeatEnd the requested day is passed as the end date, so the check is
        // bounded by that day.
        val endDate = if (task.repeatEnd.isEmpty()) day else task.repeatEnd
        // The resolver receives weekdays as enum ordinals, so the weekday enum's declaration order
        // decides which days match.
        val weekdays = task.weekdays.map { it.ordinal }
        val resolver = primary as OccurrenceResolver
        // occursOn runs on the resolver's own dispatcher, and this coroutine suspends until it
        // returns.
        val occurs = withContext(resolver.dispatcher) {
            resolver.occursOn(task.repeatType, task.repeatStart, day, endDate, task.repeatInterval, weekdays)
        }
        if (occurs) {
            // The record for the day, if any, decides whether the occurrence is still due.
            val occurrence = task.occurrences.firstOrNull { it.day == day }
            if (occurrence != null) {
                // A completed or skipped occurrence counts as not occurring, so the result is null.
                if (!occurrence.isCompleted && !occurrence.isSkipped) {
                    return AppHelpers.occurrenceOf(task, day)
                }
            } else {
                return AppHelpers.occurrenceOf(task, day)
            }
        }
        return null
    }

    /**
     * Stores name as the writer's pending property name; throws NullPointerException for a null
     * name, IllegalStateException when a name is already pending, and IllegalStateException
     * reported as a closed writer when o is zero.
     */
    fun writeName(name: String?): MultiRoleAdapter {
        val writer = primary as io.sentry.vendor.gson.stream.c_2
        if (name == null) {
            throw NullPointerException("name == null")
        }
        if (writer.s != null) {
            throw IllegalStateException()
        }
        if (writer.o == 0) {
            throw IllegalStateException("JsonWriter is closed.")
        }
        writer.s = name
        return this
    }

    /**
     * Calls the helper's t repeatedly, feeding each result back in, until the returned index
     * points at a non-whitespace character; a -1 from t ends the search with -1. Example: if t
     * yields 1, 2, 3 over "a  b", the two spaces are skipped and 3 is returned.
     */
    override fun B(offset: Int): Int {
        var index = offset
        do {
            index = (secondary as a1.c_2).t(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[index]))
        return index
    }

    /**
     * Same feed-back loop using s and testing the character at the index; an index equal to the
     * text length stops the loop with -1 instead of reading past the end.
     */
    override fun B0(offset: Int): Int {
        var index = offset
        while (true) {
            index = (secondary as a1.c_2).s(index)
            if (index == -1) {
                return -1
            }
            val text = primary as CharSequence
            // Checked before indexing because s may return the length itself, which is not a valid
            // character position.
            if (index == text.length) {
                break
            }
            if (!Character.isWhitespace(text[index])) {
                return index
            }
        }
        return -1
    }

    /**
     * Returns null for a null connection; otherwise wraps it in m2.b_2 bound to the helper's
     * EditText unless it already is one, so repeated calls do not nest wrappers.
     */
    fun createInputConnection(connection: InputConnection?, info: EditorInfo?): m2.b_2? {
        val helper = secondary as ga.l_2
        val result: InputConnection? = if (connection == null) {
            null
        } else {
            val impl = helper.n as MultiRoleHelper
            if (connection !is m2.b_2) m2.b_2(impl.primary as EditText, connection, info) else connection
        }
        return result as m2.b_2?
    }

    /**
     * Feeds s results back until the character just before the returned index is not whitespace;
     * the index may equal the text length because only index - 1 is read.
     */
    override fun D(offset: Int): Int {
        var index = offset
        do {
            index = (secondary as a1.c_2).s(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[index - 1]))
        return index
    }

    /**
     * Same loop using t and testing the character before the index; a result of 0 is treated like
     * -1 because no character precedes position 0.
     */
    override fun D0(offset: Int): Int {
        var index = offset
        do {
            index = (secondary as a1.c_2).t(index)
            if (index == -1 || index == 0) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[index - 1]))
        return index
    }

    /**
     * Does nothing when the manager's flag already equals enabled; on a change the old init
     * callback is unregistered first, then the flag is updated, and only enabling hands the
     * registry's initializer to m2.i.a.
     */
    fun setEmojiEnabled(enabled: Boolean) {
        val editTextEmojiManager = ((secondary as ga.l_2).n as MultiRoleHelper).secondary as m2.i

        if (editTextEmojiManager.o != enabled) {
            if (editTextEmojiManager.n != null) {
                // if already registered, remove the previous init callback
                val g_ = k2.g_2.a()
                val initCallback = editTextEmojiManager.n
                B9.a.z("initCallback cannot be null", initCallback)
                val lock = g_.a_2
                lock.writeLock().lock()
                // The unlock sits in finally so a failure in remove cannot leave the registry's
                // write lock held.
                try {
                    g_.b.remove(initCallback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            editTextEmojiManager.o = enabled
            if (enabled) {
                val compatInitializer = k2.g_2.a().c()
                m2.i.a(editTextEmojiManager.m, compatInitializer)
            }
        }
    }

    /**
     * Derives date, start, end and time zone, letting explicit item values win and falling back to
     * the task. The date comes from a non-blank item.date, else from start for a new item, from
     * the task for an existing one, or from the recurrence start date when there is neither task
     * nor start.
     */
    fun resolveTimedFields(item: TaskItem, task: Task?, recurringDay: String?): TimedFields {
        val dates = secondary as DateTimeProvider
        val startText = item.start
        var start: DateTime? = if (startText != null) dates.parse(startText) else null
        val dateText = item.date
        val date: String?
        if (dateText == null || dateText.isBlank()) {
            // Branch order matters: the first branch applies only with no task, so an existing
            // task takes its date from start only when it is flexible.
            if (task == null && start != null) {
                date = formatDate(start)
            } else if (task != null) {
                // A flexible task uses start's date or an empty string; a recurring task uses
                // recurringDay, or an empty string when that is null or blank.
                date = if (task.isFlexible) {
                    if (start != null) formatDate(start) else ""
                } else if (!task.isRecurring()) {
                    task.date
                } else if (recurringDay == null || recurringDay.isBlank()) {
                    ""
                } else {
                    recurringDay
                }
            } else {
                // Reached only with no task and no start, so a new item lacking date, start and
                // recurrence gets an empty date.
                val rule = item.recurrence
                date = rule?.startDate ?: ""
            }
        } else {
            date = dateText
        }
        // Without an item start, an existing task's start is rebuilt from its stored date and
        // float startTime; a new item keeps a null start.
        if (start == null) {
            start = if (task != null) {
                val time = floatToLocalTime(task.startTime)
                dates.parse(task.date).x(time)
            } else {
                null
            }
        }
        val endText = item.end
        var end: DateTime? = if (endText != null) dates.parse(endText) else null
        // Without an item end, the end is derived from start and the task's duration; it stays
        // null for a new item or when start is null.
        if (end == null) {
            end = if (task != null && start != null) start.p(task.duration) else null
        }
        val startTime = start?.r()
        val endTime = end?.r()
        // "floating" means no fixed time zone
        var zone = item.timeZone
        // A floating zone becomes null here and is then replaced by the task's zone. Example: item
        // zone "floating" with task zone Z gives Z; without a task it gives null.
        if (zone == "floating") {
            zone = null
        }
        val timeZone = zone ?: task?.timeZone
        return TimedFields(date, startTime, endTime, timeZone)
    }

    // The identifier is either "<task id>" or "<task id>+<recurring day>".
    // Returns the stored task and the task with the item's changes applied.
    suspend fun applyUpdate(item: TaskItem): Pair<Task, Task> {
        // An item without an identifier fails with InvalidTaskItemError. Example: "t1+d" yields id
        // "t1" and recurring day "d"; with several plus signs only the first two parts are used.
        val identifier = item.identifier ?: throw InvalidTaskItemError
        val id = if (identifier.contains("+")) {
            val parts = identifier.split("+")
            if (parts.size <= 1) {
                throw io.sentry.config.a.z(IllegalStateException("Invalid id from identifier"))
            }
            parts[0]
        } else {
            identifier
        }
        val recurringDay = if (identifier.contains("+")) {
            val parts = identifier.split("+")
            if (parts.size <= 1) {
                throw io.sentry.config.a.z(IllegalStateException("Invalid recurring day from identifier"))
            }
            parts[1]
        } else {
            null
        }
        // Throws TaskNotFoundError when the repository has no task for the id.
        val stored = (primary as TaskRepository).getTask(id) ?: throw TaskNotFoundError(id)
        var task = stored
        // A record for the recurring day replaces the task with its occurrence, but only when a
        // non-blank day was given.
        val occurrence = task.occurrences.firstOrNull { it.day == recurringDay }
        if (occurrence != null && recurringDay != null && !recurringDay.isBlank()) {
            task = AppHelpers.occurrenceOf(task, recurringDay)
        }
        // A recurring task addressed by day is re-dated to that day, so the timing and date
        // fallbacks below see the occurrence day as the task date.
        if (task.isRecurring() && recurringDay != null && !recurringDay.isBlank()) {
            task = task.copy(date = recurringDay)
        }
        // Only links with a non-blank source count. For calendar items, having such links forces
        // isLinked true and lacking them forces isImported true; other items keep both stored
        // flags.
        val hasLinks = task.links.any { !it.source.isBlank() }
        val isLinked = if (item.fromCalendar == true) {
            if (hasLinks) true else task.isLinked
        } else {
            task.isLinked
        }
        val isImported = if (item.fromCalendar == true) {
            if (!hasLinks) true else task.isImported
        } else {
            task.isImported
        }
        // A null completed in the item keeps the task's current completion state.
        val completed = item.completed ?: task.isCompleted()
        val dates = secondary as DateTimeProvider
        // If any link has source "calendar", the update stops here and only import, link and
        // completion change; the item's title, notes, tags, timing and recurrence are ignored.
        for (link in task.links) {
            if (link.source == "calendar") {
                return Pair(
                    task,
                    task.copy(
                        isImported = isImported,
                        completedAt = if (completed) task.completedAt ?: dates.now(null) else null,
                        isLinked = isLinked
                    )
                )
            }
        }
        val titleText = item.title
        // A missing title or one equal to the current title keeps the stored title.
        val title = if (titleText == null || titleText == task.title) task.title else titleText
        val origin = task.origin
        val notes = item.notes ?: task.notes
        val tagNames = item.tags
        // Each name reuses the task's existing tag with that name or creates a new one for the
        // task; order follows the item, a null list keeps the current tags and an empty list
        // clears them.
        val tags = if (tagNames != null) {
            val existing = task.tags
            val result = ArrayList<Tag>()
            for (name in tagNames) {
                val tag = existing.firstOrNull { it.name == name }
                if (tag != null) {
                    result.add(tag)
                } else {
                    result.add(createTag(task.id, name))
                }
            }
            result
        } else {
            task.tags
        }
        val moodValue = item.mood
        // A mood in the item is converted by a2.o_2.E; otherwise the stored mood is kept.
        val mood = if (moodValue != null) a2.o_2.E(moodValue) else task.mood
        val rule = item.recurrence
        // Recurrence fields come from the item's rule when present, field by field, with stored
        // values as fallback where the rule's value is null.
        val repeatType = if (rule != null) rule.repeatType() else task.repeatType
        val interval = if (rule != null) rule.interval else task.repeatInterval
        val weekdays = rule?.weekdays() ?: task.weekdays
        val repeatStart = rule?.startDate ?: task.repeatStart
        // The anchor is recomputed only when a rule is present, by parsing the resolved
        // repeatStart, which may be the stored one if the rule's start date is null.
        val repeatAnchor = if (rule != null) dates.parse(repeatStart).h() else task.repeatAnchor
        val repeatEnd = rule?.endDate ?: task.repeatEnd
        val type = item.type
        var updated = task
        // Timing is left untouched only for a flexible task whose item names no type; every other
        // case recomputes it from resolveTimedFields.
        if (type != null || !updated.isFlexible) {
            val timing = resolveTimedFields(item, task, recurringDay)
            val start = timing.start
            val end = timing.end
            val date = timing.date
            updated = when (type) {
                TaskType.TIMED -> {
                    // A timed update needs date, start and end, failing with MissingTimeError
                    // otherwise; the duration is computed from start and end and the task becomes
                    // neither flexible nor all-day.
                    if (start == null || end == null || date == null) {
                        throw MissingTimeError
                    }
                    val minutes = Minutes.f(start, end).c()
                    task.copy(
                        startTime = toFloatTime(start),
                        duration = minutes,
                        date = date,
                        isFlexible = false,
                        isAllDay = false,
                        timeZone = timing.timeZone
                    )
                }
                // An all-day update needs a non-blank date and keeps the stored start time and
                // duration.
                TaskType.ALL_DAY -> {
                    if (date == null || date.isBlank()) {
                        throw MissingDateError
                    }
                    task.copy(date = date, isAllDay = true)
                }
                null -> {
                    // A null derived date falls back to the task date, and an empty task date
                    // falls back to the recurring day for recurring tasks; start and duration
                    // change only when the item resolves them.
                    val day = date ?: task.date.ifEmpty {
                        if (!task.isRecurring() || recurringDay == null || recurringDay.isBlank()) "" else recurringDay
                    }
                    val startTime = if (start != null) toFloatTime(start) else task.startTime
                    val duration = if (start != null && end != null) Minutes.f(start, end).c() else task.duration
                    val timeZone = timing.timeZone
                    task.copy(
                        startTime = startTime,
                        duration = duration,
                        date = day,
                        timeZone = timeZone ?: task.timeZone
                    )
                }
                else -> {
                    // Any other type makes the task flexible, taking the item's duration or
                    // keeping the stored one.
                    val minutes = item.duration
                    task.copy(duration = minutes ?: task.duration, isFlexible = true)
                }
            }
        }
        // completedAt keeps the stored time for a task that was already completed, and is set to
        // the current time when the task becomes completed.
        val result = updated.copy(
            isImported = isImported,
            title = title,
            origin = origin,
            notes = notes,
            repeatType = repeatType,
            repeatInterval = interval,
            repeatStart = repeatStart,
            repeatEnd = repeatEnd,
            repeatAnchor = repeatAnchor,
            weekdays = weekdays,
            completedAt = if (completed) task.completedAt ?: dates.now(null) else null,
            mood = mood,
            isLinked = isLinked,
            tags = tags
        )
        // The first element is the task after the occurrence and re-dating steps, not necessarily
        // the raw repository record; toTaskChange takes its id and passes it as the stored value.
        return Pair(task, result)
    }

    /**
     * Rejects NaN and infinite values unless the writer's r flag is set, then appends the value's
     * toString form.
     */
    @Throws(IOException::class)
    fun writeDouble(value: Double): MultiRoleAdapter {
        val writer = primary as io.sentry.vendor.gson.stream.c_2
        writer.x()
        if (!writer.r && (value.isNaN() || value.isInfinite())) {
            throw IllegalArgumentException("Numeric values must be finite, but was $value")
        }
        writer.f()
        writer.m.append(value.toString())
        return this
    }

    /**
     * Writes the decimal text of value; longs need no finiteness check.
     */
    @Throws(IOException::class)
    fun writeLong(value: Long): MultiRoleAdapter {
        val writer = primary as io.sentry.vendor.gson.stream.c_2
        writer.x()
        writer.f()
        writer.m.write(value.toString())
        return this
    }

    /**
     * Delegates to the helper in secondary, passing this adapter along with the field info and
     * value.
     */
    @Throws(IOException::class)
    fun writeField(fieldInfo: O_2?, value: Any?): MultiRoleAdapter {
        (secondary as ga.l_2).G(this, fieldInfo, value)
        return this
    }

    /**
     * A null Boolean is handed to the writer's q; otherwise the literal true or false is written.
     */
    @Throws(IOException::class)
    fun writeBooleanValue(value: Boolean?): MultiRoleAdapter {
        val writer = primary as io.sentry.vendor.gson.stream.c_2
        if (value == null) {
            writer.q()
        } else {
            writer.x()
            writer.f()
            writer.m.write(if (value) "true" else "false")
        }
        return this
    }

    /**
     * Checks the string form, so any Number whose toString yields NaN or an infinity is rejected
     * unless r is set. Example: Float.NaN gives "NaN" and throws.
     */
    @Throws(IOException::class)
    fun writeNumber(value: Number?): MultiRoleAdapter {
        val writer = primary as io.sentry.vendor.gson.stream.c_2
        if (value == null) {
            writer.q()
        } else {
            writer.x()
            val text = value.toString()
            if (!writer.r && (text == "-Infinity" || text == "Infinity" || text == "NaN")) {
                throw IllegalArgumentException("Numeric values must be finite, but was $value")
            }
            writer.f()
            writer.m.append(text)
        }
        return this
    }

    /**
     * Null goes to the writer's q; a non-null string is passed to its t.
     */
    @Throws(IOException::class)
    fun writeString(value: String?): MultiRoleAdapter {
        val writer = primary as io.sentry.vendor.gson.stream.c_2
        if (value == null) {
            writer.q()
        } else {
            writer.x()
            writer.f()
            writer.t(value)
        }
        return this
    }

    @Throws(IOException::class)
    fun writeBool(value: Boolean): MultiRoleAdapter {
        val writer = primary as io.sentry.vendor.gson.stream.c_2
        writer.x()
        writer.f()
        writer.m.write(if (value) "true" else "false")
        return this
    }

    /**
     * Reads the constant extension from the proto and resolves it with the container's name
     * resolver; an absent extension gives null.
     */
    override fun a(container: Aa.z_2, proto: I_2, type: x_2?): Any? {
        val value = AppHelpers.getExtensionOrNull(proto, (primary as Ba.a).i) as ia.e_2?
        return if (value == null) null else (secondary as MultiRoleHelper).resolveConstant(type, value, container.n as ka.f_2)
    }

    /**
     * Gets the list from primary, then, when the state's v is non-negative, puts the entries built
     * by a2.l_2.o in front of it; a negative v returns the primary's list alone.
     */
    override fun b(index: Int?): List<*> {
        val list = (primary as L_2).b(null)
        val state = secondary as L0_2
        val v = state.v
        if (v < 0) {
            return list
        }
        return a2.l_2.o(state, index, v, state.F(state.b, v)) + list
    }

    override fun c(container: Aa.z_2, proto: I_2): List<Q9.c_2> {
        return emptyList<ia.h_2>().map { decodeEvent(it, container.n as ka.f_2) }
    }

    /**
     * Accepts only ia.A_2 or I_2 protos; for I_2 the kind mapped by s1.a.b must be 1, 2 or 3, and
     * the error message names the raw kind.
     */
    override fun d(container: Aa.z_2, proto: oa.l_2, kind: Int): List<Q9.c_2> {
        if (proto !is ia.A_2) {
            if (proto !is I_2) {
                throw IllegalStateException("Unknown message: $proto")
            }
            val callableKind = s1.a.b(kind)
            if (callableKind != 1 && callableKind != 2 && callableKind != 3) {
                val kindName = when (kind) {
                    1 -> "FUNCTION"
                    2 -> "PROPERTY"
                    3 -> "PROPERTY_GETTER"
                    4 -> "PROPERTY_SETTER"
                    else -> "null"
                }
                throw IllegalStateException(
                    "Unsupported callable kind with property proto for receiver annotations: $kindName"
                )
            }
        }
        return emptyList<ia.h_2>().map { decodeEvent(it, container.n as ka.f_2) }
    }

    override fun e(container: Aa.z_2, proto: I_2, type: x_2?): Any? {
        return null
    }

    /**
     * Forwards scope and value to the function held in primary.
     */
    override fun f(scope: m0.b_2, value: Any?): Any? {
        return (primary as z9.n_2).invoke(scope, value)
    }

    override fun g(container: Aa.z_2, proto: I_2): List<Q9.c_2> {
        return emptyList<ia.h_2>().map { decodeEvent(it, container.n as ka.f_2) }
    }

    /**
     * Decodes each annotation stored under the protocol's l extension; a missing list yields an
     * empty result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun h(proto: Y_2, nameResolver: ka.f_2): ArrayList<Q9.c_2> {
        val annotations = proto.k((primary as Ba.a).l) as List<ia.h_2>? ?: emptyList()
        return annotations.mapTo(ArrayList(annotations.size)) { decodeEvent(it, nameResolver) }
    }

    /**
     * Same as h but reads the protocol's k extension from a T_2 proto.
     */
    @Suppress("UNCHECKED_CAST")
    override fun i(proto: T_2, nameResolver: ka.f_2): ArrayList<Q9.c_2> {
        val annotations = proto.k((primary as Ba.a).k) as List<ia.h_2>? ?: emptyList()
        return annotations.mapTo(ArrayList(annotations.size)) { decodeEvent(it, nameResolver) }
    }

    /**
     * Caches one wrapper per key from t0.a.f, building it with the compute function only on a
     * miss.
     */
    @Suppress("UNCHECKED_CAST")
    override fun j(type: G9.d_2): pb.a {
        val cache = secondary as ConcurrentHashMap<Class<*>, Any>
        val key = t0.a.f(type)
        var entry = cache[key]
        if (entry == null) {
            entry = tb.k_2((primary as z9.k_2).invoke(type) as pb.a)
            // putIfAbsent keeps whichever entry was stored first; a caller that loses the race
            // drops its own wrapper, so every caller for a key gets the same value.
            val previous = cache.putIfAbsent(key, entry)
            if (previous != null) {
                entry = previous
            }
        }
        return (entry as tb.k_2).a
    }

    @Suppress("UNCHECKED_CAST")
    override fun k(container: Aa.z_2, proto: v_2): List<Q9.c_2> {
        val annotations = proto.k((primary as Ba.a).h) as List<ia.h_2>? ?: emptyList()
        return annotations.map { decodeEvent(it, container.n as ka.f_2) }
    }

    /**
     * Reads the parameter's own annotations under the protocol's j extension; the callable
     * arguments do not affect the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun l(container: Aa.z_2, callableProto: oa.l_2, kind: Int, parameterIndex: Int, proto: b0_2): List<Q9.c_2> {
        val annotations = proto.k((primary as Ba.a).j) as List<ia.h_2>? ?: emptyList()
        return annotations.map { decodeEvent(it, container.n as ka.f_2) }
    }

    /**
     * Chooses the extension by proto kind: ia.n_2 and ia.A_2 use fixed ones, I_2 picks one of
     * three by callable kind, and any other proto or kind throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun m(container: Aa.z_2, proto: oa.l_2, kind: Int): List<Q9.c_2> {
        val protocol = primary as Ba.a
        val annotations: List<ia.h_2>? = when (proto) {
            is ia.n_2 -> proto.k(protocol.b) as List<ia.h_2>?
            is ia.A_2 -> proto.k(protocol.d) as List<ia.h_2>?
            is I_2 -> when (s1.a.b(kind)) {
                1 -> proto.k(protocol.e) as List<ia.h_2>?
                2 -> proto.k(protocol.f) as List<ia.h_2>?
                3 -> proto.k(protocol.g) as List<ia.h_2>?
                else -> throw IllegalStateException("Unsupported callable kind with property proto")
            }
            else -> throw IllegalStateException("Unknown message: $proto")
        }
        return (annotations ?: emptyList()).map { decodeEvent(it, container.n as ka.f_2) }
    }

    /**
     * Reads the annotation list from the container's own q message rather than from a proto
     * argument.
     */
    @Suppress("UNCHECKED_CAST")
    override fun n(container: Aa.x_2): ArrayList<Q9.c_2> {
        val extension = (primary as Ba.a).c
        val annotations = container.q.k(extension) as List<ia.h_2>? ?: emptyList()
        return annotations.mapTo(ArrayList(annotations.size)) { decodeEvent(it, container.n as ka.f_2) }
    }

    /**
     * Pushes the empty-object marker onto the writer's scope stack and then writes the opening
     * character.
     */
    @Throws(IOException::class)
    fun beginObject(): MultiRoleAdapter {
        val writer = primary as io.sentry.vendor.gson.stream.c_2
        writer.x()
        writer.f()
        val stackSize = writer.o
        val stack = writer.n
        // The stack array doubles when full. Example: 32 entries in an array of 32 grow it to 64
        // before the push.
        if (stackSize == stack.size) {
            writer.n = Arrays.copyOf(stack, stackSize * 2)
        }
        // 3 marks an empty object on the writer's scope stack
        writer.n[writer.o++] = 3
        writer.m.write(123)
        return this
    }

    // Builds a new task when the item has no identifier, otherwise applies the item to the stored task.
    suspend fun toTaskChange(item: TaskItem, context: TaskContext?): Pair<String?, TaskChange> {
        // Both branches produce the key to report and the change; the key is the new task id or
        // the item's full identifier, which may include the recurring day.
        val change: Pair<String?, TaskChange>
        val identifier = item.identifier
        // A blank identifier means a new task: title and type are required and calendar items are
        // rejected, each with InvalidTaskItemError.
        if (identifier == null || identifier.isBlank()) {
            val title = item.title ?: throw InvalidTaskItemError
            val type = item.type ?: throw InvalidTaskItemError
            if (item.fromCalendar == true) {
                throw InvalidTaskItemError
            }
            // A new task gets a generated id and a creation time from the provider, and
            // completedAt is set only when the item says completed.
            val id = io.sentry.hints.i.m()
            val dates = secondary as DateTimeProvider
            val completedAt = if (item.completed == true) dates.now(null) else null
            val notes = item.notes ?: ""
            val moodValue = item.mood
            val mood = if (moodValue != null) a2.o_2.E(moodValue) else Mood.Neutral
            val tagNames = item.tags ?: emptyList()
            val tags = tagNames.map { createTag(id, it) }
            val timing = resolveTimedFields(item, null, null)
            val end = timing.end
            val start = timing.start
            // Timed tasks need start and end, and all-day tasks need a non-blank date; flexible
            // tasks need neither.
            if (type == TaskType.TIMED && (start == null || end == null)) {
                throw MissingTimeError
            }
            val date = timing.date
            if (type == TaskType.ALL_DAY && (date == null || date.isBlank())) {
                throw MissingDateError
            }
            // All-day tasks get duration 0; any type other than timed or all-day uses
            // item.duration or 0.
            val duration = when (type) {
                TaskType.TIMED -> Minutes.f(start, end).c()
                TaskType.ALL_DAY -> 0
                else -> item.duration ?: 0
            }
            val rule = item.recurrence
            // Without a rule the task repeats once with interval 1, no weekdays, empty start and
            // end and anchor 0; with a rule a blank end date is stored as empty.
            val repeatType = if (rule != null) rule.repeatType() else RepeatType.Once
            val interval = if (rule != null) rule.interval else 1
            val weekdays = rule?.weekdays() ?: emptyList()
            val repeatStartTime = if (rule != null) dates.parse(rule.startDate) else null
            val repeatEnd = if (rule != null) {
                val endDate = rule.endDate
                if (endDate == null || endDate.isBlank()) "" else endDate
            } else {
                ""
            }
            val repeatAnchor = if (rule != null) repeatStartTime?.h() ?: 0 else 0
            val dateText = date ?: ""
            val startTime = if (start != null) toFloatTime(start) else 0.0f
            val repeatStart = if (repeatStartTime != null) formatDate(repeatStartTime) else ""
            var task = Task(
                id, dates.now(null), null, false, null, "", TaskKind.Normal, title, TaskOrigin.Default, false,
                startTime, null, duration, dateText, false, false, notes, context, repeatType, interval,
                repeatStart, repeatEnd, repeatAnchor, weekdays, completedAt, false, emptyList(), mood,
                timing.timeZone, null, false, false, null, tags, emptyList(), emptyList(), TaskMetadata()
            )
            // The type fixes the flags: timed leaves both false, all-day sets isAllDay, and
            // anything else sets isFlexible.
            task = when (type) {
                TaskType.TIMED -> task
                TaskType.ALL_DAY -> task.copy(isAllDay = true)
                else -> task.copy(isFlexible = true)
            }
            val state = d0.b_2.y(null)
            val taskId = task.id
            change = Pair(taskId, TaskChange(taskId, task, state, item, null, context))
        } else {
            val (stored, updated) = applyUpdate(item)
            // The update action maps to an edit scope for the change; a null action passes null.
            val scope = when (item.updateAction) {
                null -> null
                UpdateAction.ONLY_THIS -> EditScope.OnlyThis
                UpdateAction.ALL_FUTURE -> EditScope.ThisAndFollowing
                UpdateAction.ALL -> EditScope.All
            }
            val state = d0.b_2.y(scope)
            change = Pair(item.identifier, TaskChange(stored.id, updated, state, item, stored, context))
        }
        // A change whose kind is UNCHANGED is marked ACCEPTED, so no-op updates count as accepted;
        // other changes keep their status.
        val result = change.second
        return Pair(
            change.first,
            TaskChange.withStatus(
                result,
                if (result.changeKind() == ChangeKind.UNCHANGED) ChangeStatus.ACCEPTED else result.status
            )
        )
    }

    /**
     * Closes the current scope with the writer's j, passing the closing brace and the 3 marker
     * that beginObject pushes.
     */
    @Throws(IOException::class)
    fun endObject(): MultiRoleAdapter {
        (primary as io.sentry.vendor.gson.stream.c_2).j('}', 3, 5)
        return this
    }

    /**
     * Builds one thread entry per map entry, adding the calling thread when absent, so the
     * caller's map is changed; an empty map returns null before that addition.
     */
    fun collectThreads(
        threads: MutableMap<Thread, Array<StackTraceElement>>,
        threadIds: ArrayList<Long>?,
        ignoreCurrent: Boolean
    ): ArrayList<io.sentry.protocol.y_2>? {
        val currentThread = Thread.currentThread()
        if (threads.isEmpty()) {
            return null
        }
        val result = ArrayList<io.sentry.protocol.y_2>()
        if (!threads.containsKey(currentThread)) {
            threads[currentThread] = currentThread.stackTrace
        }
        for ((thread, frames) in threads) {
            // A thread is flagged crashed when it is the calling thread or its id is in threadIds,
            // and ignoreCurrent clears the flag for every thread.
            val crashed = thread === currentThread && !ignoreCurrent ||
                threadIds != null && threadIds.contains(thread.id) && !ignoreCurrent
            val sentryThread = io.sentry.protocol.y_2()
            sentryThread.o = thread.name
            sentryThread.n = thread.priority
            sentryThread.m = thread.id
            sentryThread.s = thread.isDaemon
            sentryThread.p = thread.state.name
            sentryThread.q = crashed
            val frameList = (primary as ga.l_2).C(frames, false)
            // A stack trace is attached only when the options enable isAttachStacktrace and the
            // frame list is non-empty.
            if ((secondary as Z1).isAttachStacktrace && frameList != null && !frameList.isEmpty()) {
                val stackTrace = io.sentry.protocol.x_2(frameList)
                stackTrace.o = true
                sentryThread.u = stackTrace
            }
            result.add(sentryThread)
        }
        return result
    }

    /**
     * Passes through null, NumberKeyListener and already-wrapped listeners, wrapping only the rest
     * so wrappers never nest.
     */
    fun wrapKeyListener(l: KeyListener?): KeyListener? {
        return if (l is NumberKeyListener || l is m2.e_2 || l == null) l
        else m2.e_2(l)
    }

    /**
     * Reads long_value for key from Preference; returns null when no row matches or the column is
     * NULL.
     */
    fun getLongPreference(key: String?): Long? {
        val c0 = o1_2.c()
        val c0_1 = c0?.w("db.sql.room", "androidx.work.impl.model.PreferenceDao")
        val statement = S2.u_2.o(1, "SELECT long_value FROM Preference where `key`=?")
        statement.v(1, key)
        val database = primary as WorkDatabase_Impl
        database.b()
        val cursor = q3.u_2.T(database, statement, false)
        var value: Long? = null
        try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                value = cursor.getLong(0)
            }
        } finally {
            // Cleanup in finally closes the cursor and releases the statement whether or not
            // reading throws.
            cursor.close()
            c0_1?.y()
            statement.q()
        }
        return value
    }

    /**
     * Runs the insert between the database's c and j calls; OK is recorded on c0_1 only after the
     * insert and o return, and j runs in finally even when the insert throws.
     */
    fun insertPreference(preference: PreferenceEntry) {
        val c0 = o1_2.c()
        val c0_1 = c0?.w("db.sql.room", "androidx.work.impl.model.PreferenceDao")
        (primary as WorkDatabase_Impl).b()
        (primary as WorkDatabase_Impl).c()
        try {
            (secondary as C6.b_2).r(preference)
            (primary as WorkDatabase_Impl).o()
            c0_1?.b(p2_2.OK)
        } finally {
            (primary as WorkDatabase_Impl).j()
            c0_1?.y()
        }
    }

    /**
     * Maps anchor.b to a side name as the index constructor does: 0 is top, 1 is bottom, anything
     * else is logged and stays top.
     */
    fun sendAnchorMessage(anchor: s1.d_2, margin: Float = 0.0f, goneMargin: Float = 0.0f) {
        var anchorName = "top"
        if (anchor.b != 0) {
            if (anchor.b != 1) {
                io.sentry.android.core.r_2.c("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
            } else {
                anchorName = "bottom"
            }
        }
        // Sends four values in order, the anchor's a as text, the side name, margin and
        // goneMargin, under the key held in secondary.
        val arr: w1.b_2 = w1.a(CharArray(0))
        arr.h(w1.i.h(anchor.a.toString()))
        arr.h(w1.i.h(anchorName))
        arr.h(w1.e_2(margin))
        arr.h(w1.e_2(goneMargin))
        (primary as w1.g_2).C(secondary as String, arr)
    }

    /**
     * Delegates to the helper built by the module constructor, and every annotation-reading method
     * decodes through here.
     */
    fun decodeEvent(proto: ia.h_2, nameResolver: ka.f_2): Q9.c_2 {
        return (secondary as MultiRoleHelper).deserializeAnnotation(proto, nameResolver)
    }

    /**
     * Reads the boolean at index 14 of the h.a.g styleable, defaulting to true when absent, and
     * recycles the attributes in finally before applying the value.
     */
    fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int) {
        val a = (primary as EditText).context.obtainStyledAttributes(
            attrs, h.a.g,
            defStyleAttr, 0
        )
        val enabled: Boolean
        //noinspection ResourceType
        enabled = try {
            if (a.hasValue(14)) a.getBoolean(14, true) else true
        } finally {
            a.recycle()
        }
        setEmojiEnabled(enabled)
    }
}
