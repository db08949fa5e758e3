/*
 * Copies a checklist item's fields into a ChecklistItemEntity and inserts it through the session
 * DAO in one transaction, returning the transaction's result.
 */
package app.flow

import app.database.DaoCallable
import app.database.SessionDao
import app.entities.ChecklistItemEntity
import app.model.Subtask as ChecklistItem
import app.transactions.Transactions
import com.obvanex.database.StructuredDatabase_Impl

suspend fun TaskRepository.insertRecord(task: ChecklistItem): Any? {
    val sessionDao = dao as SessionDao
    // Arguments are passed by position, so their order must match ChecklistItemEntity's
    // constructor.
    val entity = ChecklistItemEntity(
        task.id,
        task.title,
        task.notes,
        task.position,
        task.createdAt,
        task.updatedAt,
        task.dueAt,
        task.done,
    )
    return Transactions.runInTransaction(
        sessionDao.database as StructuredDatabase_Impl,
        DaoCallable(8, sessionDao, entity),
    )
}
