/*
 * Inserts a fixed list of four integers through the session DAO with callable code 11, in one
 * transaction.
 */
package app.flow

import app.database.DaoCallable
import app.database.SessionDao
import app.transactions.Transactions
import com.obvanex.database.StructuredDatabase_Impl

suspend fun TaskRepository.insertDefaults() {
    val sessionDao = dao as SessionDao
    val list = listOf(11, 12, 13, 14)
    Transactions.runInTransaction(sessionDao.database as StructuredDatabase_Impl, DaoCallable(11, sessionDao, list))
}
