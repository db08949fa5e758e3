/*
 * Builds a CardEntity from the card options, field by field in constructor order, and inserts it
 * through the session DAO with code 10 in one transaction, returning that call's result.
 */
package app.flow

import app.database.DaoCallable
import app.database.SessionDao
import app.entities.CardEntity
import app.tasks.CardOptions
import app.transactions.Transactions
import com.obvanex.database.StructuredDatabase_Impl

suspend fun TaskRepository.insertSummary(data: CardOptions): Any? {
    val sessionDao = dao as SessionDao
    val entity = CardEntity(
        data.id,
        data.title,
        data.notes,
        data.createdAt,
        data.dueAt,
        data.updatedAt,
        data.done,
    )
    return Transactions.runInTransaction(
        sessionDao.database as StructuredDatabase_Impl,
        DaoCallable(10, sessionDao, entity),
    )
}
