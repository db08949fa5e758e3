/*
 * Runs one of several database or billing operations, chosen by the kind number given at
 * construction, as a Callable whose call() returns that operation's result. Kinds 0 to 11, 13 and
 * 14 cast owner to a Room DAO implementation and argument to the id, entity, type list or query
 * that DAO needs, then work through the DAO's database. Kind 12 asks a billing client for its
 * billing config, answers through a listener and returns null. Every other kind reads a
 * WorkSpecDao query. In the Room kinds, writes run inside a transaction, and span?.y() sits in a
 * finally block so it runs on failure too.
 */
package app.database

import android.database.Cursor
import android.os.Bundle
import android.os.DeadObjectException
import billing.BillingClientCore
import billing.BillingConfigReceiver
import billing.BillingResults
import com.google.android.gms.internal.play_billing.v_2
import com.obvanex.core.notifications.storage.StructuredNotificationsDatabase_Impl
import com.obvanex.database.StructuredDatabase_Impl
import dbutil.DbUtil
import entities.AlertEntity
import entities.EventEntity
import entities.TaskDetailEntity
import entities.TaskEntity
import entities.TaskExtraEntity
import entities.TaskLinkEntity
import entities.TaskOptionEntity
import io.sentry.c0_2
import io.sentry.o1_2
import io.sentry.p2_2
import io.sentry.b
import io.sentry.w
import io.sentry.y
import app.notifications2.NotificationEntity
import notifications.NotificationsDaoImpl
import androidx.room.RoomSQLiteQuery
import sqlutil.Placeholders
import storage.WorkSpecDaoImpl
import text.Strings
import java.util.concurrent.Callable

/**
 * Owner and argument are cast only inside call() and finalize(), so a kind paired with values of
 * the wrong type fails there with ClassCastException rather than at construction.
 */
class DaoCallable : Callable<Any?> {

    /**
     * Selects the branch in call() and in finalize(); 0 to 14 have their own branch in call(), and
     * every other value falls to the WorkSpecDao query.
     */
    val kind: Int

    /**
     * Holds the DAO for the Room kinds, or the listener for kind 12.
     */
    val owner: Any?

    val argument: Any?

    constructor(kind: Int, owner: Any?, argument: Any?) {
        this.kind = kind
        this.owner = owner
        this.argument = argument
    }

    /**
     * Fixes kind at 12 and stores the client in argument and the listener in owner, the reverse of
     * the parameter order; the kind 12 branch casts them back from those fields.
     */
    constructor(client: BillingClientCore, listener: com.revenuecat.purchases.google.usecase.b_2) {
        kind = 12
        argument = client
        owner = listener
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(Exception::class)
    override fun call(): Any? {
        // Stays null unless o1_2.c() returns a parent, so every later span call uses ?. and is
        // skipped in that case.
        var span: c0_2? = null
        return when (kind) {
            0 -> {
                val parentSpan = o1_2.c()
                if (parentSpan != null) {
                    span = parentSpan.w("db.sql.room", "com.obvanex.database.dao.AlertDao")
                }
                val alertDao = owner as AlertDaoImpl
                val db = alertDao.database as StructuredDatabase_Impl
                val deleteStatement = alertDao.deleteByIdStatement
                // The statement is borrowed from a holder kept on the DAO and must go back through
                // release() in the outer finally, even when beginTransaction() itself throws.
                val statement = deleteStatement.acquire()
                // Binds the id to the single placeholder; SQLite bind indices start at 1.
                statement.bindString(1, argument as String)
                try {
                    db.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        db.setTransactionSuccessful()
                        // Reached only when the delete and setTransactionSuccessful() both
                        // succeed; after an exception only span?.y() in the finally block runs.
                        span?.b(p2_2.OK)
                    } finally {
                        db.endTransaction()
                        span?.y()
                    }
                } finally {
                    deleteStatement.release(statement)
                }
                // Deletes give back Unit, not the row count that executeUpdateDelete() returns.
                Unit
            }

            1 -> {
                val parentSpan = o1_2.c()
                if (parentSpan != null) {
                    span = parentSpan.w("db.sql.room", "com.obvanex.database.dao.AlertDao")
                }
                val alertDao = owner as AlertDaoImpl
                val db = alertDao.database as StructuredDatabase_Impl
                db.beginTransaction()
                try {
                    // Returns the new row id. endTransaction() in finally commits only if
                    // setTransactionSuccessful() ran, so an insert that throws is rolled back.
                    val id = alertDao.insertionAdapter.insertAndReturnId(argument as AlertEntity)
                    db.setTransactionSuccessful()
                    span?.b(p2_2.OK)
                    id
                } finally {
                    db.endTransaction()
                    span?.y()
                }
            }

            2 -> {
                val parentSpan = o1_2.c()
                if (parentSpan != null) {
                    span = parentSpan.w("db.sql.room", "com.obvanex.database.dao.AlertDao")
                }
                val cursor: Cursor = DbUtil.query(
                    (owner as AlertDaoImpl).database as StructuredDatabase_Impl,
                    argument as RoomSQLiteQuery,
                    false
                )
                try {
                    // Gives the first column of the first row as an Int, or 0 when there is no
                    // row; e.g. one row holding 4 gives 4.
                    if (cursor.moveToFirst()) cursor.getInt(0) else 0
                } finally {
                    // Closes the cursor even if getInt throws; the query itself is not released
                    // here.
                    cursor.close()
                    span?.y()
                }
            }

            // Same delete-by-id steps as kind 0, against the event DAO and its own statement
            // holder.
            3 -> {
                val parentSpan = o1_2.c()
                if (parentSpan != null) {
                    span = parentSpan.w("db.sql.room", "com.obvanex.database.dao.EventDao")
                }
                val eventDao = owner as EventDaoImpl
                val db = eventDao.database as StructuredDatabase_Impl
                val deleteStatement = eventDao.deleteByIdStatement
                val statement = deleteStatement.acquire()
                statement.bindString(1, argument as String)
                try {
                    db.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        db.setTransactionSuccessful()
                        span?.b(p2_2.OK)
                    } finally {
                        db.endTransaction()
                        span?.y()
                    }
                } finally {
                    deleteStatement.release(statement)
                }
                Unit
            }

            // Same single insert as kind 1, for an EventEntity.
            4 -> {
                val parentSpan = o1_2.c()
                if (parentSpan != null) {
                    span = parentSpan.w("db.sql.room", "com.obvanex.database.dao.EventDao")
                }
                val eventDao = owner as EventDaoImpl
                val db = eventDao.database as StructuredDatabase_Impl
                db.beginTransaction()
                try {
                    val id = eventDao.insertionAdapter.insertAndReturnId(argument as EventEntity)
                    db.setTransactionSuccessful()
                    span?.b(p2_2.OK)
                    id
                } finally {
                    db.endTransaction()
                    span?.y()
                }
            }

            // Kinds 5, 7, 8, 9 and 10 each insert one entity through a different adapter of the
            // task DAO and return the new id.
            5 -> {
                val parentSpan = o1_2.c()
                if (parentSpan != null) {
                    span = parentSpan.w("db.sql.room", "com.obvanex.database.dao.TaskDao")
                }
                val taskDao = owner as TaskDaoImpl
                val db = taskDao.database as StructuredDatabase_Impl
                db.beginTransaction()
                try {
                    val id = taskDao.taskAdapter.insertAndReturnId(argument as TaskEntity)
                    db.setTransactionSuccessful()
                    span?.b(p2_2.OK)
                    id
                } finally {
                    db.endTransaction()
                    span?.y()
                }
            }

            6 -> {
                val parentSpan = o1_2.c()
                if (parentSpan != null) {
                    span = parentSpan.w("db.sql.room", "com.obvanex.database.dao.TaskDao")
                }
                val taskDao = owner as TaskDaoImpl
                val db = taskDao.database as StructuredDatabase_Impl
                db.beginTransaction()
                try {
                    // Argument must be an ArrayList, not just any List, or the cast throws. All
                    // rows go in one transaction, so a throw partway rolls back every row.
                    val ids = taskDao.taskAdapter.insertAndReturnIdsList(argument as ArrayList<TaskEntity>)
                    db.setTransactionSuccessful()
                    span?.b(p2_2.OK)
                    ids
                } finally {
                    db.endTransaction()
                    span?.y()
                }
            }

            7 -> {
                val parentSpan = o1_2.c()
                if (parentSpan != null) {
                    span = parentSpan.w("db.sql.room", "com.obvanex.database.dao.TaskDao")
                }
                val taskDao = owner as TaskDaoImpl
                val db = taskDao.database as StructuredDatabase_Impl
                db.beginTransaction()
                try {
                    val id = taskDao.taskDetailAdapter.insertAndReturnId(argument as TaskDetailEntity)
                    db.setTransactionSuccessful()
                    span?.b(p2_2.OK)
                    id
                } finally {
                    db.endTransaction()
                    span?.y()
                }
            }

            8 -> {
                val parentSpan = o1_2.c()
                if (parentSpan != null) {
                    span = parentSpan.w("db.sql.room", "com.obvanex.database.dao.TaskDao")
                }
                val taskDao = owner as TaskDaoImpl
                val db = taskDao.database as StructuredDatabase_Impl
                db.beginTransaction()
                try {
                    val id = taskDao.taskLinkAdapter.insertAndReturnId(argument as TaskLinkEntity)
                    db.setTransactionSuccessful()
                    span?.b(p2_2.OK)
                    id
                } finally {
                    db.endTransaction()
                    span?.y()
                }
            }

            9 -> {
                val parentSpan = o1_2.c()
                if (parentSpan != null) {
                    span = parentSpan.w("db.sql.room", "com.obvanex.database.dao.TaskDao")
                }
                val taskDao = owner as TaskDaoImpl
                val db = taskDao.database as StructuredDatabase_Impl
                db.beginTransaction()
                try {
                    val id = taskDao.taskOptionAdapter.insertAndReturnId(argument as TaskOptionEntity)
                    db.setTransactionSuccessful()
                    span?.b(p2_2.OK)
                    id
                } finally {
                    db.endTransaction()
                    span?.y()
                }
            }

            10 -> {
                val parentSpan = o1_2.c()
                if (parentSpan != null) {
                    span = parentSpan.w("db.sql.room", "com.obvanex.database.dao.TaskDao")
                }
                val taskDao = owner as TaskDaoImpl
                val db = taskDao.database as StructuredDatabase_Impl
                db.beginTransaction()
                try {
                    val id = taskDao.taskExtraAdapter.insertAndReturnId(argument as TaskExtraEntity)
                    db.setTransactionSuccessful()
                    span?.b(p2_2.OK)
                    id
                } finally {
                    db.endTransaction()
                    span?.y()
                }
            }

            11 -> {
                val parentSpan = o1_2.c()
                if (parentSpan != null) {
                    span = parentSpan.w("db.sql.room", "com.obvanex.database.dao.TaskDao")
                }
                // The IN list is built per call because its length follows the number of types;
                // e.g. types [3, 7] asks Placeholders.append for 2 slots, then 3 is bound at index
                // 1 and 7 at index 2.
                val builder = Strings.builderOf("DELETE FROM tasks WHERE type IN (")
                val types = argument as List<Int>
                Placeholders.append(types.size, builder)
                val sql = builder.append(")").toString()
                val db = (owner as TaskDaoImpl).database as StructuredDatabase_Impl
                // These Room checks throw before any SQL is compiled when called on the main
                // thread or inside a suspending transaction.
                db.assertNotMainThread()
                db.assertNotSuspendingTransaction()
                // Compiled directly from the writable database on each call instead of from a
                // shared holder, since the SQL text changes with the list size.
                val statement = db.getOpenHelper().getWritableDatabase().compileStatement(sql)
                var index = 1
                for (type in types) {
                    // Each Int is widened to Long; indices run from 1 in list order to match the
                    // placeholders.
                    statement.bindLong(index, type.toLong())
                    index++
                }
                // Binding is done before the transaction begins; only the execute step runs inside
                // it.
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                    span?.b(p2_2.OK)
                } finally {
                    db.endTransaction()
                    span?.y()
                }
                Unit
            }

            12 -> {
                val client = argument as BillingClientCore
                val listener = owner as com.revenuecat.purchases.google.usecase.b_2
                try {
                    // Three checks run in order (client not ready, billing config unsupported, no
                    // service), and the first that fails decides the result.
                    if (!client.isReady()) {
                        v_2.h("BillingClient", "Service disconnected.")
                        val result = BillingResults.serviceDisconnected
                        client.logResult(2, 13, result)
                        // Early failures call the listener directly with null as the second value.
                        listener.a(result, null)
                    } else if (!client.billingConfigSupported) {
                        v_2.h("BillingClient", "Current client doesn't support get billing config.")
                        val result = BillingResults.featureNotSupported
                        client.logResult(32, 13, result)
                        listener.a(result, null)
                    } else {
                        // client.service is read while holding client.lock and then used after the
                        // lock is released.
                        val service = synchronized(client.lock) {
                            client.service
                        }
                        if (service == null) {
                            // A null service goes through reportBillingConfigError instead of
                            // straight to the listener.
                            client.reportBillingConfigError(listener, BillingResults.serviceDisconnected, 107, null)
                        } else {
                            val packageName = client.context.packageName
                            val versionName = client.versionName
                            val sessionId = client.sessionId
                            val startTime = client.startTime
                            v_2.a_2
                            val bundle = Bundle()
                            // v_2.b fills the bundle with the version name, session id and start
                            // time read just above.
                            v_2.b(bundle, versionName, sessionId, startTime)
                            // The listener is wrapped in the receiver together with the client's
                            // logger and options; on this path it is not called directly here.
                            val receiver = BillingConfigReceiver(listener, client.logger, client.options)
                            (service as com.google.android.gms.internal.play_billing.b_2).n(packageName, bundle, receiver)
                        }
                    }
                } catch (e: DeadObjectException) {
                    // DeadObjectException is a subclass of Exception, so it has to be caught first
                    // to map to serviceDisconnected rather than internalError; both report 62.
                    client.reportBillingConfigError(listener, BillingResults.serviceDisconnected, 62, e)
                } catch (e: Exception) {
                    client.reportBillingConfigError(listener, BillingResults.internalError, 62, e)
                }
                // Kind 12 always returns null; its outcome goes only to the listener paths above.
                null
            }

            // Kinds 13 and 14 repeat the delete-by-id and insert steps on the notifications DAO,
            // whose database is a different class from the one the other DAOs use.
            13 -> {
                val parentSpan = o1_2.c()
                if (parentSpan != null) {
                    span = parentSpan.w("db.sql.room", "com.obvanex.core.notifications.storage.NotificationsDao")
                }
                val notificationsDao = owner as NotificationsDaoImpl
                val db = notificationsDao.database as StructuredNotificationsDatabase_Impl
                val deleteStatement = notificationsDao.deleteByIdStatement
                val statement = deleteStatement.acquire()
                statement.bindString(1, argument as String)
                try {
                    db.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        db.setTransactionSuccessful()
                        span?.b(p2_2.OK)
                    } finally {
                        db.endTransaction()
                        span?.y()
                    }
                } finally {
                    deleteStatement.release(statement)
                }
                Unit
            }

            14 -> {
                val parentSpan = o1_2.c()
                if (parentSpan != null) {
                    span = parentSpan.w("db.sql.room", "com.obvanex.core.notifications.storage.NotificationsDao")
                }
                val notificationsDao = owner as NotificationsDaoImpl
                val db = notificationsDao.database as StructuredNotificationsDatabase_Impl
                db.beginTransaction()
                try {
                    val id = notificationsDao.insertionAdapter.insertAndReturnId(argument as NotificationEntity)
                    db.setTransactionSuccessful()
                    span?.b(p2_2.OK)
                    id
                } finally {
                    db.endTransaction()
                    span?.y()
                }
            }

            else -> {
                // Reached by kind 15 and by any kind that has no branch above.
                val parentSpan = o1_2.c()
                if (parentSpan != null) {
                    span = parentSpan.w("db.sql.room", "androidx.work.impl.model.WorkSpecDao")
                }
                val cursor: Cursor = DbUtil.query((owner as WorkSpecDaoImpl).database, argument as RoomSQLiteQuery, false)
                try {
                    // Any non-zero first column gives true, e.g. 1 or 5; 0 or an empty result
                    // gives false.
                    if (cursor.moveToFirst()) cursor.getInt(0) != 0 else false
                } finally {
                    cursor.close()
                    span?.y()
                }
            }
        }
    }

    /**
     * Kinds 2 and 15 release their query here, at finalization rather than after call(), so call()
     * can run again with the same query until this object is collected.
     */
    @Throws(Throwable::class)
    fun finalize() {
        when (kind) {
            2 -> (argument as RoomSQLiteQuery).release()
            15 -> (argument as RoomSQLiteQuery).release()
            else -> {
                // Object.finalize() does nothing.
            }
        }
    }
}
