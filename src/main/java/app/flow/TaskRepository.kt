package app.flow

import androidx.room.RoomSQLiteQuery
import app.alert.AlertBlock
import app.database.OccurrenceWithCompletions
import app.database.SessionDao
import app.database.TaskWithRelations
import app.mapping.TaskMapper
import app.model.Subtask
import app.model.SubtaskCompletion
import app.model.Task
import app.model.TaskAlert
import app.model.TaskOccurrence
import app.subscription.OccurrenceResolver
import app.transactions.Transactions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.joda.time.LocalDate
import java.util.concurrent.Callable

/**
 * The tasks of the structured database. networkHelper and timeOptionsProvider are the database's
 * alert and event DAOs; reads run on ioDispatcher and are mapped on defaultDispatcher.
 */
class TaskRepository(
    val dao: SessionDao,
    val networkHelper: Any?,
    val timeOptionsProvider: Any?,
    val retryPolicy: Any?,
    val defaultDispatcher: CoroutineDispatcher,
    val ioDispatcher: CoroutineDispatcher,
) {
    val mapper = TaskMapper()

    private val occurrenceResolver = OccurrenceResolver(defaultDispatcher)

    val taskDao: SessionDao get() = dao
    val occurrenceDao: SessionDao get() = dao
    val alertDao: Any? get() = networkHelper
    val eventDao: Any? get() = timeOptionsProvider
    val bgContext: CoroutineDispatcher get() = ioDispatcher
    val dispatcher: CoroutineDispatcher get() = defaultDispatcher

    fun mapTasks(rows: Flow<List<TaskWithRelations>>): Flow<List<Task>> =
        rows.flowOn(ioDispatcher).map { list -> list.map(mapper::toTask) }.flowOn(defaultDispatcher)

    fun observeTask(id: String): Flow<Task?> =
        mapTasks(dao.observeTaskQuery(query("SELECT * FROM tasks WHERE id = ?", listOf(id)))).map { it.firstOrNull() }

    suspend fun getTask(id: String): Task? = observeTask(id).first()

    /** Every task that is not deleted. */
    fun observeTasks(): Flow<List<Task>> = mapTasks(dao.observeTasks())

    /** Inbox tasks that are neither deleted nor archived, in their order. */
    fun observeInboxTasks(): Flow<List<Task>> = mapTasks(
        dao.observeTaskQuery(
            query("SELECT * FROM tasks WHERE isInInbox = 1 AND isDeleted = 0 AND isHidden = 0 ORDER BY sortOrder", emptyList())
        )
    )

    /**
     * The stored tasks that may fall on [days]: the one-offs dated on one of them and every
     * recurring task, as stored (not yet placed on a day). Inbox, deleted and archived tasks are left
     * out.
     */
    fun getTasksForDays(days: List<String>): Flow<List<Task>> {
        val sql = "SELECT * FROM tasks WHERE isInInbox = 0 AND isDeleted = 0 AND isHidden = 0 " +
            "AND (day IN (${days.joinToString(",") { "?" }}) OR recurrenceType != ?) ORDER BY sortOrder, startTime"
        return mapTasks(dao.observeTaskQuery(query(sql, days + "once")))
    }

    /** The tasks of a day: its one-offs and the occurrences of recurring tasks that fall on it. */
    fun observeTasksOn(day: String): Flow<List<Task>> = observeTasksOnDays(listOf(day))

    /** The tasks of the week (Monday to Sunday) that holds [day]. */
    fun observeWeekTasks(day: String): Flow<List<Task>> {
        val monday = LocalDate.parse(day).withDayOfWeek(1)
        return observeTasksOnDays((0..6).map { monday.plusDays(it).toString() })
    }

    /**
     * Each recurring task is placed on each day it falls on, with that day's occurrence applied: its
     * completion and order, and the completions of its subtasks. A skipped occurrence, or one whose
     * task was deleted, leaves the task off that day.
     */
    fun observeTasksOnDays(days: List<String>): Flow<List<Task>> {
        val occurrences = dao.observeOccurrenceQuery(
            query("SELECT * FROM recurring_occurrences WHERE date IN (${days.joinToString(",") { "?" }})", days)
        )
        return combine(getTasksForDays(days), occurrences.flowOn(ioDispatcher)) { tasks, rows ->
            val byTaskAndDay = rows.map(mapper::toOccurrence).associateBy { it.taskId to it.date }
            days.flatMap { day ->
                tasks.filter { occursOn(it, day) }.mapNotNull { task ->
                    if (!task.isRecurring()) task else placeOnDay(task, day, byTaskAndDay[task.id to day])
                }
            }
        }.flowOn(defaultDispatcher)
    }

    /** A one-off falls on its date, a recurring task on the days of its rule. */
    private fun occursOn(task: Task, day: String): Boolean {
        if (!task.isRecurring()) return task.date == day
        return AlertBlock(
            task.recurrence,
            task.recurrenceStartDate.ifEmpty { task.date },
            day,
            occurrenceResolver,
            task.recurrenceEndDate,
            task.recurrenceInterval,
            task.recurrenceWeekDays.map { it.ordinal },
        ).allow()
    }

    private fun placeOnDay(task: Task, day: String, occurrence: TaskOccurrence?): Task? {
        if (occurrence == null) {
            return task.copy(date = day, completedAt = null, subtasks = task.subtasks.map { it.copy(completedAt = null) })
        }
        if (occurrence.isSkipped || occurrence.isTaskDeleted) return null
        val completions = occurrence.subtaskCompletions.associateBy { it.subtaskId }
        return task.copy(
            date = day,
            completedAt = occurrence.completedAt,
            sortOrder = occurrence.sortOrder ?: task.sortOrder,
            subtasks = task.subtasks.map { it.copy(completedAt = completions[it.id]?.completedAt) },
            occurrences = listOf(occurrence),
        )
    }

    fun observeOccurrences(taskId: String): Flow<List<TaskOccurrence>> =
        dao.observeOccurrenceQuery(query("SELECT * FROM recurring_occurrences WHERE taskId = ?", listOf(taskId)))
            .flowOn(ioDispatcher)
            .map { rows -> rows.map(mapper::toOccurrence) }
            .flowOn(defaultDispatcher)

    fun observeOccurrence(taskId: String, date: String): Flow<TaskOccurrence?> =
        dao.observeOccurrenceQuery(
            query("SELECT * FROM recurring_occurrences WHERE taskId = ? AND date = ?", listOf(taskId, date))
        )
            .flowOn(ioDispatcher)
            .map { rows -> rows.firstOrNull()?.let(mapper::toOccurrence) }
            .flowOn(defaultDispatcher)

    suspend fun saveTask(task: Task) {
        write { dao.taskAdapter.insert(mapper.toTaskRecord(task)) }
    }

    suspend fun saveSubtask(subtask: Subtask) {
        write { dao.taskLinkAdapter.insert(mapper.toSubtaskEntity(subtask)) }
    }

    /** saveTask and saveSubtask under the names the onboarding and the recurrence sync call. */
    suspend fun saveTaskAsync(task: Task) = saveTask(task)

    suspend fun saveSubtaskAsync(subtask: Subtask) = saveSubtask(subtask)

    suspend fun saveReminder(reminder: TaskAlert) {
        write { dao.alertAdapter.insert(mapper.toAlertEntity(reminder)) }
    }

    suspend fun saveOccurrence(occurrence: TaskOccurrence) {
        write { dao.taskOptionAdapter.insert(mapper.toOccurrenceEntity(occurrence)) }
    }

    suspend fun saveSubtaskCompletion(completion: SubtaskCompletion) {
        write { dao.taskExtraAdapter.insert(mapper.toCompletionEntity(completion)) }
    }

    /** Removes a task with its subtasks, reminders, occurrences and their subtask completions. */
    suspend fun deleteTask(id: String) {
        val occurrences = observeOccurrences(id).first()
        write {
            for (occurrence in occurrences) dao.delete(10, occurrence.id)
            dao.delete(9, id)
            dao.delete(7, id)
            dao.delete(6, id)
            dao.delete(8, id)
        }
    }

    suspend fun deleteSubtask(id: String) {
        write { dao.delete(5, id) }
    }

    /** Has the observers of the tasks read them again after [id] changed (a change the assistant applied). */
    fun refreshTask(id: String) {
        dao.database.invalidationTracker.refreshVersionsAsync()
    }

    /** Removes the events of a task. */
    suspend fun deleteTaskEvents(taskId: String) {
        write { dao.delete(3, taskId) }
    }

    /** Removes the reminders of a task, before its new ones are saved. */
    suspend fun deleteReminders(taskId: String) {
        write { dao.delete(7, taskId) }
    }

    /** Gives the tasks their place in the order of [taskIds]. */
    suspend fun updateOrder(taskIds: List<String>) {
        write {
            dao.database.compileStatement("UPDATE tasks SET sortOrder = ? WHERE id = ?").use { statement ->
                taskIds.forEachIndexed { index, id ->
                    statement.bindLong(1, index.toLong())
                    statement.bindString(2, id)
                    statement.executeUpdateDelete()
                }
            }
        }
    }

    private suspend fun write(block: () -> Unit) {
        Transactions.runInTransaction(dao.database, Callable(block))
    }

    private fun query(sql: String, args: List<String>): RoomSQLiteQuery =
        RoomSQLiteQuery.acquire(sql, args.size).apply {
            args.forEachIndexed { index, arg -> bindString(index + 1, arg) }
        }
}
