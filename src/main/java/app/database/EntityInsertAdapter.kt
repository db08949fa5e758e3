package app.database

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Inserts rows, replacing a row with the same id. kind picks the table: 0 alert, 1 events, 2 tasks,
 * 3 recurring, 4 subtasks, 5 recurring_occurrences, 6 recurring_subtask_occurrences.
 */
class EntityInsertAdapter(database: RoomDatabase?, val kind: Int) : EntityInsertionAdapter<Any>(database!!) {

    override fun createQuery(): String = Tables.insertSql(tableOf(kind), "REPLACE")

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        Tables.bind(statement, entity)
    }

    companion object {
        fun tableOf(kind: Int): String = when (kind) {
            0 -> Tables.ALERT
            1 -> Tables.EVENTS
            2 -> Tables.TASKS
            3 -> Tables.RECURRING
            4 -> Tables.SUBTASKS
            5 -> Tables.OCCURRENCES
            else -> Tables.SUBTASK_OCCURRENCES
        }
    }
}
