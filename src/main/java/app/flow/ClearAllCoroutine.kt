/*
 * Empties stored data by running seven clearing callables in sequence: five on the session DAO
 * with codes 0 to 4, then one each on the network helper and the time options provider.
 */
package app.flow

import app.database.DaoClearCallable
import app.database.HelperCallable
import app.database.NetworkHelper
import app.database.SessionDao
import app.database.TimeOptionsProvider
import app.transactions.Transactions
import com.obvanex.database.StructuredDatabase_Impl

// Each table is cleared in a transaction of its own.
suspend fun TaskRepository.clearAll() {
    val sessionDao = dao as SessionDao
    // If one of these calls throws, the calls after it are not run.
    Transactions.runInTransaction(sessionDao.database as StructuredDatabase_Impl, DaoClearCallable(sessionDao, 0))
    Transactions.runInTransaction(sessionDao.database as StructuredDatabase_Impl, DaoClearCallable(sessionDao, 1))
    Transactions.runInTransaction(sessionDao.database as StructuredDatabase_Impl, DaoClearCallable(sessionDao, 2))
    Transactions.runInTransaction(sessionDao.database as StructuredDatabase_Impl, DaoClearCallable(sessionDao, 3))
    Transactions.runInTransaction(sessionDao.database as StructuredDatabase_Impl, DaoClearCallable(sessionDao, 4))
    // The last two transactions run on the database that each helper exposes, not on the session
    // DAO's database.
    val helper = networkHelper as NetworkHelper
    Transactions.runInTransaction(helper.database as StructuredDatabase_Impl, HelperCallable(helper, 0))
    val provider = timeOptionsProvider as TimeOptionsProvider
    Transactions.runInTransaction(provider.database as StructuredDatabase_Impl, HelperCallable(provider, 1))
}
