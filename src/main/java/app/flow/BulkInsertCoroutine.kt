/*
 * Maps every task to a record, then writes all records in one transaction on the session DAO's
 * database and passes back that call's result.
 */
package app.flow

import app.database.DaoCallable
import app.database.SessionDao
import app.mapping.TaskMapper
import app.model.Task
import app.transactions.Transactions
import com.obvanex.database.StructuredDatabase_Impl
import java.util.ArrayList

suspend fun TaskRepository.bulkInsert(tasks: ArrayList<Task>): Any? {
    val records = tasks.map { (mapper as TaskMapper).toTaskRecord(it) }
    val sessionDao = dao as SessionDao
    return Transactions.runInTransaction(
        sessionDao.database as StructuredDatabase_Impl,
        DaoCallable(6, sessionDao, records),
    )
}
