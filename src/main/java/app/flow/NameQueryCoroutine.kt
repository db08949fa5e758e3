/*
 * Runs a DAO callable with code 0 and the given name in a transaction on the network helper's
 * database.
 */
package app.flow

import app.database.DaoCallable
import app.database.NetworkHelper
import app.transactions.Transactions
import com.obvanex.database.StructuredDatabase_Impl

suspend fun TaskRepository.queryName(name: String) {
    val helper = networkHelper as NetworkHelper
    Transactions.runInTransaction(helper.database as StructuredDatabase_Impl, DaoCallable(0, helper, name))
}
