package app.database

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The insert half of an upsert: a row whose id exists makes it fail, and the upsert then updates.
 * kind picks the table as in EntityInsertAdapter.
 */
class UpsertInsertAdapter(database: RoomDatabase?, val kind: Int) : EntityInsertionAdapter<Any>(database!!) {

    override fun createQuery(): String = Tables.insertSql(EntityInsertAdapter.tableOf(kind), "ABORT")

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        Tables.bind(statement, entity)
    }
}
