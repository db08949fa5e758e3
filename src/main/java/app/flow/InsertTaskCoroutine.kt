/*
 * Turns a TaskRecord into a TaskRecordEntity and inserts it through the session DAO with code 9 in
 * a single transaction, returning the transaction's result.
 */
package app.flow

import app.database.DaoCallable
import app.database.SessionDao
import app.entities.TaskRecordEntity
import app.tasks.TaskRecord
import app.transactions.Transactions
import com.obvanex.database.StructuredDatabase_Impl

suspend fun TaskRepository.insertTask(task: TaskRecord): Any? {
    val sessionDao = dao as SessionDao
    // Fields go in by position, and a null notes value is stored as an empty string.
    val entity = TaskRecordEntity(
        task.title,
        task.subtitle,
        task.folderId,
        task.sortOrder,
        task.flagged,
        task.tags,
        task.updatedAt,
        task.dueAt,
        task.createdAt,
        task.done,
        task.notes ?: "",
        task.seriesId,
        task.recurrence,
    )
    return Transactions.runInTransaction(
        sessionDao.database as StructuredDatabase_Impl,
        DaoCallable(9, sessionDao, entity),
    )
}
