/*
 * Runs a DAO callable with code 3 and the given name inside a transaction on the time options
 * provider's database.
 */
package app.flow

import app.database.DaoCallable
import app.database.TimeOptionsProvider
import app.transactions.Transactions
import com.obvanex.database.StructuredDatabase_Impl

suspend fun TaskRepository.deleteByName(name: String) {
    val provider = timeOptionsProvider as TimeOptionsProvider
    Transactions.runInTransaction(provider.database as StructuredDatabase_Impl, DaoCallable(3, provider, name))
}
