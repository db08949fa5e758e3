package app.database

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable

/** The row count that [query] reads through [dao]'s database (kind: which table); 0 for no row. */
class CountCallable(val dao: SessionDao, val query: RoomSQLiteQuery, val kind: Int) : Callable<Int> {
    override fun call(): Int {
        val cursor = query(dao.database, query, false, null)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
        }
    }
}

/** The events' count: the same callable. */
typealias EventCountCallable = CountCallable
