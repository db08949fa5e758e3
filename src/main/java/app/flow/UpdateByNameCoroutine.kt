/*
 * Runs an UpdateNameCallable for the given name, with 0 as its last argument, in one transaction
 * on the session DAO's database, and returns nothing.
 */
package app.flow

import app.database.SessionDao
import app.database.UpdateNameCallable
import app.transactions.Transactions
import com.obvanex.database.StructuredDatabase_Impl

suspend fun TaskRepository.updateByName(name: String) {
    val sessionDao = dao as SessionDao
    Transactions.runInTransaction(
        sessionDao.database as StructuredDatabase_Impl,
        UpdateNameCallable(sessionDao, name, 0),
    )
}
