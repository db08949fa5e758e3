/*
 * Reads and watches tasks and recurring-task occurrences together with their child rows, and runs
 * pooled delete statements. A read first runs the caller's query for the parent rows. It then
 * loads the children of all returned ids with batched IN queries and joins them to their parents
 * in memory by id. The observe methods wrap those reads in Room flows that rerun when a listed
 * table changes, so each list has to name every table its read touches.
 */
package app.database

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as dbQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.obvanex.database.StructuredDatabase_Impl
import entities.AlertEntity
import entities.TaskEntity
import entities.TaskExtraEntity
import entities.TaskLinkEntity
import entities.TaskOptionEntity
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/** A task row with the rows that belong to it. */
data class TaskWithRelations(val task: TaskEntity, val subtasks: List<TaskLinkEntity>, val alerts: List<AlertEntity>)

/** An occurrence row with the subtask completions that belong to it. */
data class OccurrenceWithCompletions(val occurrence: TaskOptionEntity, val completions: List<TaskExtraEntity>)

/**
 * The task DAO of the structured database: tasks, subtasks, their alerts, the occurrences of
 * recurring tasks and their subtask completions. Writes replace the row with the same id.
 */
class SessionDao(val database: StructuredDatabase_Impl) {

    val db: StructuredDatabase_Impl get() = database

    /**
     * Each adapter uses this DAO's database, and its second argument is a kind that
     * EntityInsertAdapter.tableOf turns into a table name.
     */
    val taskAdapter = EntityInsertAdapter(database, 2)
    val taskDetailAdapter = EntityInsertAdapter(database, 3)
    val taskLinkAdapter = EntityInsertAdapter(database, 4)
    val taskOptionAdapter = EntityInsertAdapter(database, 5)
    val taskExtraAdapter = EntityInsertAdapter(database, 6)
    val alertAdapter = EntityInsertAdapter(database, 0)

    fun readTasks(query: SupportSQLiteQuery): List<TaskWithRelations> {
        val tasks = read(query, Tables::readTask)
        val ids = tasks.map { it.id }
        // Children of all task ids are fetched at once and grouped by parent id. An empty task
        // list gives no chunks, so no child query runs at all.
        val subtasks = readIn("SELECT * FROM subtasks WHERE taskId IN", ids, Tables::readSubtask).groupBy { it.taskId }
        val alerts = readIn("SELECT * FROM alert WHERE taskId IN", ids, Tables::readAlert).groupBy { it.taskId }
        // Tasks keep the query's order, and a task without children gets empty lists. Subtasks are
        // ordered by position, while alerts stay in cursor order.
        return tasks.map { task ->
            TaskWithRelations(
                task,
                subtasks[task.id].orEmpty().sortedBy { it.position },
                alerts[task.id].orEmpty(),
            )
        }
    }

    fun readOccurrences(query: SupportSQLiteQuery): List<OccurrenceWithCompletions> {
        val occurrences = read(query, Tables::readOccurrence)
        val completions = readIn(
            "SELECT * FROM recurring_subtask_occurrences WHERE occurrenceId IN",
            occurrences.map { it.id },
            Tables::readSubtaskOccurrence,
        ).groupBy { it.occurrenceId }
        // An occurrence with no completion rows gets an empty list.
        return occurrences.map { OccurrenceWithCompletions(it, completions[it.id].orEmpty()) }
    }

    fun readSubtasks(query: SupportSQLiteQuery): List<TaskLinkEntity> = read(query, Tables::readSubtask)

    /** Watches the given task query; it runs again whenever a table a task is read from changes. */
    fun observeTaskQuery(query: RoomSQLiteQuery): Flow<List<TaskWithRelations>> =
        CoroutinesRoom.createFlow(database, true, arrayOf("subtasks", "alert", "tasks"), Callable { readTasks(query) })

    /**
     * Passing true to createFlow runs each read in a transaction, so the parent query and its
     * child queries see the same data.
     */
    fun observeOccurrenceQuery(query: RoomSQLiteQuery): Flow<List<OccurrenceWithCompletions>> =
        CoroutinesRoom.createFlow(
            database,
            true,
            arrayOf("recurring_subtask_occurrences", "recurring_occurrences"),
            Callable { readOccurrences(query) },
        )

    fun observeTasks(): Flow<List<TaskWithRelations>> =
        observeTaskQuery(RoomSQLiteQuery.acquire("SELECT * FROM tasks WHERE isDeleted = 0", 0))

    /** Runs a pooled delete statement (see QueryStatement) with the id bound. */
    fun delete(kind: Int, id: String?) {
        // The compiled statement must be handed back through release, which the outer finally does
        // even when the update throws.
        val statement = QueryStatement(database, kind)
        val compiled = statement.acquire()
        try {
            if (id != null) compiled.bindString(1, id)
            // setTransactionSuccessful is reached only after executeUpdateDelete returns, so a
            // failing delete is rolled back in endTransaction.
            database.beginTransaction()
            try {
                compiled.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            statement.release(compiled)
        }
    }

    /** Deletes a subtask completion by id. */
    fun deleteSubtask(id: String) {
        delete(16, id)
    }

    private fun <T> read(query: SupportSQLiteQuery, row: (Cursor) -> T): List<T> {
        val cursor = dbQuery(database, query, false, null)
        try {
            // cursor.count sizes the list up front. The cursor is closed even when the row mapper
            // throws, for example on a column the query did not select.
            val result = ArrayList<T>(cursor.count)
            while (cursor.moveToNext()) result.add(row(cursor))
            return result
        } finally {
            cursor.close()
        }
    }

    /**
     * Ids go in chunks of at most 900, below SQLite's default limit of 999 bound arguments. For
     * example, 2000 ids make three queries of 900, 900 and 200 placeholders, and their results are
     * concatenated in chunk order.
     */
    private fun <T> readIn(sql: String, ids: List<String>, row: (Cursor) -> T): List<T> =
        ids.chunked(900).flatMap { chunk ->
            val query = RoomSQLiteQuery.acquire("$sql (${chunk.joinToString(",") { "?" }})", chunk.size)
            chunk.forEachIndexed { index, id -> query.bindString(index + 1, id) }
            try {
                read(query, row)
            } finally {
                // Each acquired query is released after its read, also on failure, so it returns
                // to Room's pool.
                query.release()
            }
        }
}
