/*
 * Maps recurring task occurrences between their Room table and the remote form used by RepoBase.
 * Each read builds a Room query and observes it as a flow on the repository's IO dispatcher. It
 * then maps rows through MappedFlow on the default dispatcher and takes the first emission, so
 * every read is a one-shot snapshot. Saving writes the occurrence and then each of its subtasks.
 * Conversion from remote merges remote subtasks into stored ones through OccurrenceSyncAdapter,
 * while conversion to remote flattens subtasks into RemoteSubtask entries.
 */
package app.recurrence.sync

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.database.OccurrenceQueryCallable
import app.flow.MappedFlow
import app.flow.TaskRepository
import app.query.QueryBuilder
import app.sync.RepoBase
import app.sync.settings.RemoteOccurrence
import app.sync.settings.RemoteSubtask
import app.model.SubtaskCompletion as LocalSubtask
import app.tasks.OccurrenceExtras
import app.model.TaskOccurrence as OccurrenceRecord
import app.time.DateTimeProvider
import app.util.formatIsoDate
import app.util.mergeChildren
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class RecurringOccurrenceRepo(
    val taskRepository: TaskRepository,
    val dateTimeProvider: DateTimeProvider,
    val adapter: OccurrenceSyncAdapter,
) : RepoBase<OccurrenceRecord, RemoteOccurrence, QueryBuilder>() {

    override val tableName: String
        get() = "recurring_occurrence"
    override val pageKind: Int
        get() = 2
    override val kind: String
        get() = "*"

    /**
     * Limits the query to three ISO dates around dateTimeProvider.now(null). For example, now on
     * the 10th yields the 9th, 10th and 11th.
     */
    override fun bindDates(builder: QueryBuilder) {
        val now = dateTimeProvider.now(null)
        val range = listOf(
            now.minusDays(1),
            now,
            now.plusDays(1),
        )
            .map { it.formatIsoDate() }
        builder.addDayIn(range)
    }

    override suspend fun findById(id: String): OccurrenceRecord? {
        val dao = taskRepository.occurrenceDao
        // The query has one placeholder, which is filled with the id at index 1.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM recurring_occurrences WHERE id = ?", 1)
        query.bindString(1, id)
        val tables = arrayOf("recurring_subtask_occurrences", "recurring_occurrences")
        // The flow observes both tables, so a change to either would re-run the query. Only the
        // first result is used below.
        val rows = CoroutinesRoom.createFlow(dao.database, true, tables, OccurrenceQueryCallable(dao, query, 10))
            .flowOn(taskRepository.ioDispatcher)
        return MappedFlow<OccurrenceRecord?>(rows, 7)
            .flowOn(taskRepository.defaultDispatcher)
            .distinctUntilChanged()
            .first()
    }

    override suspend fun loadAll(): List<OccurrenceRecord> {
        val dao = taskRepository.occurrenceDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM recurring_occurrences", 0)
        val tables = arrayOf("recurring_subtask_occurrences", "recurring_occurrences")
        val rows = CoroutinesRoom.createFlow(dao.database, true, tables, OccurrenceQueryCallable(dao, query, 14))
            .flowOn(taskRepository.ioDispatcher)
        return MappedFlow<List<OccurrenceRecord>>(rows, 0)
            .flowOn(taskRepository.defaultDispatcher)
            .first()
    }

    // Only occurrences whose task already has a remote id, and whose linked task (if any) exists, are returned.
    override suspend fun loadUnsynced(): List<OccurrenceRecord> {
        val dao = taskRepository.occurrenceDao
        // A row is pending when its remote and local revisions differ or its remote revision is
        // the empty string.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM recurring_occurrences WHERE (remoteRevision != localRevision OR remoteRevision IS '') ORDER BY modifiedAt DESC LIMIT ?",
            1,
        )
        // Binding LIMIT to Int.MAX_VALUE returns every pending row, newest modification first.
        query.bindLong(1, Int.MAX_VALUE.toLong())
        val tables = arrayOf("recurring_subtask_occurrences", "recurring_occurrences")
        val rows = CoroutinesRoom.createFlow(dao.database, true, tables, OccurrenceQueryCallable(dao, query, 2))
            .flowOn(taskRepository.ioDispatcher)
        val pending = MappedFlow<List<OccurrenceRecord>>(rows, 2)
            .flowOn(taskRepository.defaultDispatcher)
            .first()
        // The filter runs its lookups one record at a time: one task read, plus a getTask when a
        // linked id is set. A record whose task lacks a remoteId is dropped even if its linked
        // task exists.
        return pending.filter { record ->
            val task = taskRepository.observeTask(record.taskId).firstOrNull()
            val linkedTask = record.linkedTaskId?.let { taskRepository.getTask(it) }
            task?.remoteId != null && (record.linkedTaskId == null || linkedTask != null)
        }
    }

    override suspend fun saveRecord(record: OccurrenceRecord) {
        // The occurrence row is written before its subtasks.
        taskRepository.saveOccurrence(record)
        saveSubtasks(record)
    }

    /**
     * An empty label is the only case where the record is replaced, by whatever clear() returns.
     */
    override fun normalize(record: OccurrenceRecord): OccurrenceRecord =
        if (record.label.isEmpty()) record.clear() else record

    /**
     * seriesId comes from the caller, not the record. Subtasks are reduced to id, task id and
     * completion time, and extras are sent as their values.
     */
    override fun buildParams(record: OccurrenceRecord, seriesId: String) =
        RemoteOccurrence(
            record.id,
            seriesId,
            record.label,
            record.createdAt,
            record.modifiedAt,
            record.done,
            record.revision,
            record.taskId,
            record.text,
            record.date,
            record.index,
            record.skipped,
            record.linkedTaskId,
            record.subtasks.map { local -> RemoteSubtask(local.id, local.taskId, local.completedAt) },
            record.extras.values,
        )

    override suspend fun fromRemote(remote: RemoteOccurrence): OccurrenceRecord {
        @Suppress("UNCHECKED_CAST")
        val subtasks = withContext(adapter.defaultDispatcher) {
            val local = adapter.taskRepository.loadSubtasks(remote.id)
            mergeChildren(adapter, remote.subtasks, local, remote.id)
        } as List<LocalSubtask>
        // remote.label fills two consecutive fields, and a null remote index becomes -1.
        return OccurrenceRecord(
            remote.id,
            remote.createdAt,
            remote.modifiedAt,
            remote.label,
            remote.label,
            remote.done,
            remote.taskId,
            remote.text,
            remote.index ?: -1,
            remote.skipped,
            remote.linkedTaskId,
            remote.date,
            subtasks,
            OccurrenceExtras(remote.extras),
        )
    }

    /**
     * The label argument is stored as the record's revision, and the label field is left
     * unchanged.
     */
    override fun withLabel(record: OccurrenceRecord, label: String) = record.copy(revision = label)

    override fun withId(record: OccurrenceRecord, id: String) = record.copy(id = id)

    /**
     * Subtasks are saved one by one in list order, and an empty list saves nothing.
     */
    private suspend fun saveSubtasks(record: OccurrenceRecord) {
        record.subtasks.forEach { taskRepository.saveSubtaskAsync(it) }
    }
}
