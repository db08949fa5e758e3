package app.database

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * A pooled delete. kind: 0 an alert by id, 1 all alerts, 2 an event by id, 3 the events of a task,
 * 4 all events, 5 a subtask by id, 6 the subtasks of a task, 7 the alerts of a task, 8 a task by id,
 * 9 the occurrences of a task, 10 the subtask completions of an occurrence, 11 all tasks,
 * 12 all recurring rows, 13 all subtasks, 14 all occurrences, 15 all subtask completions, 16 a subtask
 * completion by id.
 */
class QueryStatement(database: RoomDatabase?, val kind: Int) : SharedSQLiteStatement(database!!) {

    public override fun createQuery(): String = when (kind) {
        0 -> "DELETE FROM alert WHERE id = ?"
        1 -> "DELETE FROM alert"
        2 -> "DELETE FROM events WHERE id = ?"
        3 -> "DELETE FROM events WHERE taskId = ?"
        4 -> "DELETE FROM events"
        5 -> "DELETE FROM subtasks WHERE id = ?"
        6 -> "DELETE FROM subtasks WHERE taskId = ?"
        7 -> "DELETE FROM alert WHERE taskId = ?"
        8 -> "DELETE FROM tasks WHERE id = ?"
        9 -> "DELETE FROM recurring_occurrences WHERE taskId = ?"
        10 -> "DELETE FROM recurring_subtask_occurrences WHERE occurrenceId = ?"
        11 -> "DELETE FROM tasks"
        12 -> "DELETE FROM recurring"
        13 -> "DELETE FROM subtasks"
        14 -> "DELETE FROM recurring_occurrences"
        15 -> "DELETE FROM recurring_subtask_occurrences"
        else -> "DELETE FROM recurring_subtask_occurrences WHERE id = ?"
    }
}
