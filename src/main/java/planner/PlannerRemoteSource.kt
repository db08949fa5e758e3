/*
 * Converts between a Task and the JSON row of the tasks table, and reads and writes that table on
 * the given dispatcher. The sync upserts rows made by toRow, then fetches rows modified after its
 * last sync. It turns each row into a task with toTask, passing the device's copy so fields the
 * table lacks survive. Every timestamp is written as UTC ISO text, the form the fetch filter
 * compares against.
 */
package planner

import app.energy.EnergyLevel
import app.model.RecurringType
import app.model.Task
import app.model.TaskColor
import app.model.TaskMetadata
import app.model.TaskSymbol
import app.model.TaskType
import app.model.WeekDay
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import io.sentry.android.core.internal.gestures.g_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/** The cloud tables of the planner, reached through the Supabase client: the user's task rows. */
class PlannerRemoteSource(
    val client: SupabaseClient,
    val logger: g_2,
    val dispatcher: CoroutineDispatcher,
) {
    /** Inserts the rows, or replaces those whose id the table already holds. */
    suspend fun upsertTasks(rows: List<JsonObject>) = withContext(dispatcher) {
        // An empty list returns without a request, so a sync with nothing changed locally sends
        // nothing.
        if (rows.isNotEmpty()) client.postgrest.from(TASKS).upsert(rows)
    }

    /** The user's rows changed after [since] (every row when null). */
    suspend fun fetchTasks(since: DateTime?): List<JsonObject> = withContext(dispatcher) {
        client.postgrest.from(TASKS).select {
            // The filter is strict: a row whose modified_at equals since exactly is not fetched
            // again. Without since, the select has no filter at all.
            if (since != null) filter { gt("modified_at", since.withZone(DateTimeZone.UTC).toString()) }
        }.decodeList<JsonObject>()
    }

    /** Marks each of the user's rows deleted at [at], as a task deleted on a device is sent. */
    suspend fun deleteTasks(at: DateTime) = withContext(dispatcher) {
        // Only rows not yet deleted are updated, so rows already deleted keep their earlier
        // modified_at. The new modified_at makes the rest count as changed for a fetch whose since
        // lies before at.
        client.postgrest.from(TASKS).update(
            buildJsonObject {
                put("_deleted", true)
                put("modified_at", at.withZone(DateTimeZone.UTC).toString())
            },
        ) { filter { eq("_deleted", false) } }
    }

    companion object {
        const val TASKS = "tasks"

        /**
         * Reminders, subtasks, occurrences, links, metadata, source and the import flag are not
         * sent, which is why toTask takes them from the local copy.
         */
        fun toRow(task: Task): JsonObject = buildJsonObject {
            put("id", task.id)
            put("created_at", task.createdAt.withZone(DateTimeZone.UTC).toString())
            // A task never modified uses its creation time, so every row carries a modified_at for
            // the fetch filter and the sync's newer-change check.
            put("modified_at", (task.modifiedAt ?: task.createdAt).withZone(DateTimeZone.UTC).toString())
            put("_deleted", task.isDeleted)
            put("is_archived", task.isArchived)
            put("type", task.type.value)
            put("title", task.title)
            put("symbol", task.icon.name)
            put("symbol_code", task.icon.code)
            put("has_alarm", task.hasAlarm)
            put("start_time", task.startTime)
            put("sort_order", task.sortOrder)
            put("duration", task.duration)
            put("day", task.date)
            put("is_in_inbox", task.isInbox)
            put("is_all_day", task.isAllDay)
            put("notes", task.notes)
            put("color", task.color.value)
            put("recurrence_type", task.recurrence.value)
            put("recurrence_interval", task.recurrenceInterval)
            put("recurrence_start", task.recurrenceStartDate)
            put("recurrence_end", task.recurrenceEndDate)
            put("recurrence_anchor", task.recurrenceAnchor)
            // Days are joined by name. An empty list gives "", which toTask splits into one blank
            // name that matches no day and is dropped.
            put("recurrence_week_days", task.recurrenceWeekDays.joinToString(",") { it.name })
            // A task not completed writes JSON null.
            put("completed_at", task.completedAt?.withZone(DateTimeZone.UTC)?.toString())
            put("energy_level", task.energy.value)
            put("time_zone", task.timeZone)
            put("alert_sound", task.alertSound)
            put("is_flexible", task.isFlexible)
        }

        /** The row as a task; what the table doesn't hold is kept from [local], or left empty. */
        fun toTask(row: JsonObject, local: Task?): Task {
            // text yields null for a missing key or a JSON null. The safe cast also turns an
            // object or array into null instead of throwing.
            fun text(key: String) = (row[key] as? JsonPrimitive)?.contentOrNull
            fun date(key: String) = text(key)?.let { DateTime.parse(it) }
            // Unlike text, int calls jsonPrimitive, which throws when the value is an object or
            // array. Text that is not a whole number gives null.
            fun int(key: String) = row[key]?.jsonPrimitive?.intOrNull
            // A missing, null or non-boolean flag reads as false.
            fun flag(key: String) = row[key]?.jsonPrimitive?.booleanOrNull ?: false
            // A row without an id throws here, and the sync calls toTask(row, null) first only to
            // read that id. A missing created_at becomes the current UTC time, and remoteRevision
            // keeps the raw modified_at text.
            return Task(
                id = text("id")!!,
                createdAt = date("created_at") ?: DateTime.now(DateTimeZone.UTC),
                modifiedAt = date("modified_at"),
                isArchived = flag("is_archived"),
                remoteRevision = text("modified_at"),
                localRevision = local?.localRevision ?: "",
                type = TaskType.from(int("type") ?: TaskType.Normal.value),
                title = text("title").orEmpty(),
                icon = TaskSymbol(text("symbol").orEmpty(), text("symbol_code").orEmpty()),
                hasAlarm = flag("has_alarm"),
                startTime = row["start_time"]?.jsonPrimitive?.floatOrNull ?: 0f,
                sortOrder = int("sort_order"),
                duration = int("duration") ?: 0,
                date = text("day").orEmpty(),
                isInbox = flag("is_in_inbox"),
                isAllDay = flag("is_all_day"),
                notes = text("notes").orEmpty(),
                color = TaskColor.parse(text("color").orEmpty()),
                recurrence = RecurringType.from(text("recurrence_type")),
                recurrenceInterval = int("recurrence_interval") ?: 1,
                recurrenceStartDate = text("recurrence_start").orEmpty(),
                recurrenceEndDate = text("recurrence_end").orEmpty(),
                recurrenceAnchor = int("recurrence_anchor") ?: 0,
                recurrenceWeekDays = text("recurrence_week_days").orEmpty().split(",").mapNotNull { name -> WeekDay.entries.firstOrNull { it.name == name } },
                completedAt = date("completed_at"),
                isDeleted = flag("_deleted"),
                reminders = local?.reminders.orEmpty(),
                energy = EnergyLevel.from(int("energy_level") ?: EnergyLevel.Neutral.value),
                timeZone = text("time_zone"),
                alertSound = text("alert_sound"),
                isImported = local?.isImported ?: false,
                isFlexible = flag("is_flexible"),
                source = local?.source,
                subtasks = local?.subtasks.orEmpty(),
                occurrences = local?.occurrences.orEmpty(),
                links = local?.links.orEmpty(),
                metadata = local?.metadata ?: TaskMetadata(),
            )
        }
    }
}
