/*
 * Reads the subtask occurrences stored for one occurrence id and passes them, with the new
 * subtasks, to replaceOccurrenceSubtasks. The data comes from a Room flow whose first emission is
 * taken as a one-time snapshot.
 */
package app.recurrence.sync

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.database.OccurrenceDao
import app.database.OccurrenceQueryCallable
import app.flow.MappedFlow
import app.tasks.replaceOccurrenceSubtasks
import com.obvanex.database.StructuredDatabase_Impl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

suspend fun replaceOccurrences(
    manager: OccurrenceSyncAdapter,
    eventId: String,
    subtasks: List<*>
): Any? {
    val repo = manager.database
    val dao = repo.occurrenceDao as OccurrenceDao
    // There is one bind slot, and SQLite bind indices start at 1, so the id is bound at index 1.
    val q = RoomSQLiteQuery.acquire("SELECT * FROM recurring_subtask_occurrences WHERE occurrenceId = ?", 1)
    q.bindString(1, eventId)

    // The true argument runs the query in a transaction; the flow would re-emit on table changes,
    // but first() below collects only once.
    val completedFlow = CoroutinesRoom.createFlow(
        dao.db as StructuredDatabase_Impl,
        true,
        arrayOf("recurring_subtask_occurrences"),
        OccurrenceQueryCallable(dao, q, 7)
    )
    val flow = completedFlow.flowOn(repo.queryDispatcher)
    // flowOn affects only upstream operators, so the query runs on queryDispatcher and the mapping
    // on mappingDispatcher.
    val flowWithDispatcher = MappedFlow(flow, 5).flowOn(repo.mappingDispatcher)

    val targetInstances = flowWithDispatcher.first()
    return replaceOccurrenceSubtasks(manager, subtasks, targetInstances as List<*>, eventId)
}
