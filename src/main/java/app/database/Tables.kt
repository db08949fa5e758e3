/*
 * Describes each table of the structured database as a list of "name TYPE" strings and derives the
 * CREATE TABLE, INSERT and UPDATE SQL from it. values flattens an entity into a list in that same
 * column order, and bind writes that list into a statement's arguments by position. A column list
 * and its values branch must therefore change together. The read functions map a cursor row back
 * to an entity by column name, with a trailing "?" on a type meaning the column may be NULL.
 */
package app.database

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteStatement
import entities.AlertEntity
import entities.EventEntity
import entities.TaskDetailEntity
import entities.TaskEntity
import entities.TaskExtraEntity
import entities.TaskLinkEntity
import entities.TaskOptionEntity

/**
 * The tables of the structured database: their columns, the SQL built from them, and how a row is
 * bound to a statement and read from a cursor. Every table's key is its text column `id`.
 */
internal object Tables {
    /**
     * These names are the keys of columns and the table names written into the generated SQL.
     */
    const val ALERT = "alert"
    const val EVENTS = "events"
    const val TASKS = "tasks"
    const val RECURRING = "recurring"
    const val SUBTASKS = "subtasks"
    const val OCCURRENCES = "recurring_occurrences"
    const val SUBTASK_OCCURRENCES = "recurring_subtask_occurrences"

    /** Columns by table, in binding order; "?" marks a nullable column. */
    val columns: Map<String, List<String>> = linkedMapOf(
        TASKS to listOf(
            "id TEXT", "createdAt TEXT", "modifiedAt TEXT?", "isHidden INTEGER", "remoteRevision TEXT?",
            "localRevision TEXT", "type INTEGER", "title TEXT", "symbol TEXT", "hasAlarm INTEGER",
            "startTime REAL", "sortOrder INTEGER?", "duration INTEGER", "day TEXT", "isInInbox INTEGER",
            "isAllDay INTEGER", "notes TEXT", "color TEXT", "recurrenceType TEXT", "recurrenceInterval INTEGER",
            "recurrenceStartDate TEXT", "recurrenceEndDate TEXT", "recurrenceAnchor INTEGER",
            "recurrenceWeekDays TEXT", "completedAt TEXT?", "isDeleted INTEGER", "energyLevel INTEGER",
            "timeZone TEXT?", "alertSound TEXT?", "isImported INTEGER", "isFlexible INTEGER", "source TEXT?",
            "links TEXT", "metadata TEXT",
        ),
        SUBTASKS to listOf(
            "id TEXT", "taskId TEXT", "title TEXT", "position INTEGER", "createdAt TEXT", "completedAt TEXT?",
            "modifiedAt TEXT?", "isOptional INTEGER",
        ),
        ALERT to listOf("id TEXT", "taskId TEXT", "type TEXT", "offset INTEGER?", "time TEXT?"),
        EVENTS to listOf("id TEXT", "taskId TEXT"),
        RECURRING to listOf("id TEXT"),
        OCCURRENCES to listOf(
            "id TEXT", "createdAt TEXT", "modifiedAt TEXT?", "remoteRevision TEXT", "localRevision TEXT",
            "isTaskDeleted INTEGER", "taskId TEXT", "date TEXT", "sortOrder INTEGER?", "isSkipped INTEGER",
            "replacementTaskId TEXT?", "completedAt TEXT?", "metadata TEXT",
        ),
        SUBTASK_OCCURRENCES to listOf(
            "id TEXT", "subtaskId TEXT", "occurrenceId TEXT", "completedAt TEXT?", "createdAt TEXT",
            "modifiedAt TEXT?", "isOptional INTEGER",
        ),
    )

    /**
     * Takes the text before the first space, so "offset INTEGER?" gives "offset". getValue throws
     * for a table missing from columns.
     */
    private fun names(table: String) = columns.getValue(table).map { it.substringBefore(' ') }

    fun createSql(table: String): String {
        val defs = columns.getValue(table).joinToString(", ") { column ->
            val (name, type) = column.split(' ')
            // A type ending in "?" is written without it and without NOT NULL. So "completedAt
            // TEXT?" becomes `completedAt` TEXT, while "id TEXT" becomes `id` TEXT NOT NULL.
            if (type.endsWith("?")) "`$name` ${type.dropLast(1)}" else "`$name` $type NOT NULL"
        }
        // Every table gets id as its primary key, and IF NOT EXISTS makes this statement do
        // nothing for a table that already exists.
        return "CREATE TABLE IF NOT EXISTS `$table` ($defs, PRIMARY KEY(`id`))"
    }

    fun insertSql(table: String, conflict: String): String {
        val names = names(table)
        // conflict is pasted in after OR, so it has to be an SQLite conflict keyword. With
        // "ABORT", the recurring table yields INSERT OR ABORT INTO `recurring` (`id`) VALUES (?).
        return "INSERT OR $conflict INTO `$table` (${names.joinToString(",") { "`$it`" }}) " +
            "VALUES (${names.joinToString(",") { "?" }})"
    }

    /** The update binds every column, then the key again as the last argument. */
    fun updateSql(table: String): String =
        "UPDATE OR ABORT `$table` SET ${names(table).joinToString(",") { "`$it` = ?" }} WHERE `id` = ?"

    /**
     * Each branch lists the entity's properties in exactly the order of its table in columns,
     * because bind numbers arguments by position. An entity of any other class throws
     * IllegalArgumentException.
     */
    fun values(entity: Any): List<Any?> = when (entity) {
        is TaskEntity -> with(entity) {
            listOf(
                id, createdAt, modifiedAt, isHidden, remoteRevision, localRevision, type, title, symbol, hasAlarm,
                startTime, sortOrder, duration, day, isInInbox, isAllDay, notes, color, recurrenceType,
                recurrenceInterval, recurrenceStartDate, recurrenceEndDate, recurrenceAnchor, recurrenceWeekDays,
                completedAt, isDeleted, energyLevel, timeZone, alertSound, isImported, isFlexible, source, links,
                metadata,
            )
        }
        is TaskLinkEntity -> with(entity) {
            listOf(id, taskId, title, position, createdAt, completedAt, modifiedAt, isOptional)
        }
        is AlertEntity -> with(entity) { listOf(id, taskId, type, offset, time) }
        is EventEntity -> listOf(entity.id, entity.taskId)
        is TaskDetailEntity -> listOf(entity.id)
        is TaskOptionEntity -> with(entity) {
            listOf(
                id, createdAt, modifiedAt, remoteRevision, localRevision, isTaskDeleted, taskId, date, sortOrder,
                isSkipped, replacementTaskId, completedAt, metadata,
            )
        }
        is TaskExtraEntity -> with(entity) {
            listOf(id, subtaskId, occurrenceId, completedAt, createdAt, modifiedAt, isOptional)
        }
        else -> throw IllegalArgumentException("No table for $entity")
    }

    /** Binds the row's values from index 1 on and returns the next free index. */
    fun bind(statement: SupportSQLiteStatement, entity: Any): Int {
        var index = 1
        for (value in values(entity)) {
            // Nulls bind as NULL, Booleans as 1 or 0, Ints as longs and Floats as doubles. Any
            // other type throws, so every property in values must be one of these or null.
            when (value) {
                null -> statement.bindNull(index)
                is String -> statement.bindString(index, value)
                is Boolean -> statement.bindLong(index, if (value) 1L else 0L)
                is Int -> statement.bindLong(index, value.toLong())
                is Float -> statement.bindDouble(index, value.toDouble())
                else -> throw IllegalArgumentException("Unsupported value $value")
            }
            index++
        }
        // The returned index is one past the last bound argument. A subtask's 8 values fill 1 to 8
        // and 9 is returned, which is where updateSql's trailing WHERE `id` = ? expects the key.
        return index
    }

    /**
     * Columns are looked up by name, so a row reads the same whatever the query's column order.
     * getColumnIndexOrThrow throws when the query did not select that column.
     */
    private fun Cursor.text(name: String): String = getString(getColumnIndexOrThrow(name))
    /**
     * The nullable variants check isNull first, since getInt returns 0 for a NULL value instead of
     * reporting it.
     */
    private fun Cursor.textOrNull(name: String): String? =
        getColumnIndexOrThrow(name).let { if (isNull(it)) null else getString(it) }
    private fun Cursor.int(name: String): Int = getInt(getColumnIndexOrThrow(name))
    private fun Cursor.intOrNull(name: String): Int? =
        getColumnIndexOrThrow(name).let { if (isNull(it)) null else getInt(it) }
    /**
     * Any nonzero value reads as true, matching the 1 or 0 that bind writes.
     */
    private fun Cursor.flag(name: String): Boolean = getInt(getColumnIndexOrThrow(name)) != 0

    /**
     * startTime is read with getFloat directly. The other reads use the OrNull helpers exactly for
     * the columns marked "?" in the tasks list: modifiedAt, remoteRevision, sortOrder,
     * completedAt, timeZone, alertSound and source.
     */
    fun readTask(c: Cursor) = TaskEntity(
        c.text("id"), c.text("createdAt"), c.textOrNull("modifiedAt"), c.flag("isHidden"),
        c.textOrNull("remoteRevision"), c.text("localRevision"), c.int("type"), c.text("title"), c.text("symbol"),
        c.flag("hasAlarm"), c.getFloat(c.getColumnIndexOrThrow("startTime")), c.intOrNull("sortOrder"),
        c.int("duration"), c.text("day"), c.flag("isInInbox"), c.flag("isAllDay"), c.text("notes"), c.text("color"),
        c.text("recurrenceType"), c.int("recurrenceInterval"), c.text("recurrenceStartDate"),
        c.text("recurrenceEndDate"), c.int("recurrenceAnchor"), c.text("recurrenceWeekDays"),
        c.textOrNull("completedAt"), c.flag("isDeleted"), c.int("energyLevel"), c.textOrNull("timeZone"),
        c.textOrNull("alertSound"), c.flag("isImported"), c.flag("isFlexible"), c.textOrNull("source"),
        c.text("links"), c.text("metadata"),
    )

    fun readSubtask(c: Cursor) = TaskLinkEntity(
        c.text("id"), c.text("taskId"), c.text("title"), c.int("position"), c.text("createdAt"),
        c.textOrNull("completedAt"), c.textOrNull("modifiedAt"), c.flag("isOptional"),
    )

    fun readAlert(c: Cursor) =
        AlertEntity(c.text("id"), c.text("taskId"), c.text("type"), c.intOrNull("offset"), c.textOrNull("time"))

    /**
     * remoteRevision is read as non-null text here, unlike for tasks, matching its definition in
     * the occurrences column list.
     */
    fun readOccurrence(c: Cursor) = TaskOptionEntity(
        c.text("id"), c.text("createdAt"), c.textOrNull("modifiedAt"), c.text("remoteRevision"),
        c.text("localRevision"), c.flag("isTaskDeleted"), c.text("taskId"), c.text("date"), c.intOrNull("sortOrder"),
        c.flag("isSkipped"), c.textOrNull("replacementTaskId"), c.textOrNull("completedAt"), c.text("metadata"),
    )

    /**
     * SessionDao.readOccurrences groups these rows by occurrenceId to attach them to their
     * occurrence.
     */
    fun readSubtaskOccurrence(c: Cursor) = TaskExtraEntity(
        c.text("id"), c.text("subtaskId"), c.text("occurrenceId"), c.textOrNull("completedAt"), c.text("createdAt"),
        c.textOrNull("modifiedAt"), c.flag("isOptional"),
    )
}
