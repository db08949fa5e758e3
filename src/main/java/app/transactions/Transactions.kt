package app.transactions

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

object Transactions {

    /** Runs the callable inside a database transaction, off the calling thread. */
    suspend fun <R> runInTransaction(database: RoomDatabase, callable: Callable<R>): R =
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(callable) })
}
