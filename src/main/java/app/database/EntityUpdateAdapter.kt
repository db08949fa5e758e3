package app.database

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/** Updates the row with the entity's id. kind picks the table as in EntityInsertAdapter. */
class EntityUpdateAdapter(database: RoomDatabase?, val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(database!!) {

    override fun createQuery(): String = Tables.updateSql(EntityInsertAdapter.tableOf(kind))

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        val next = Tables.bind(statement, entity)
        statement.bindString(next, Tables.values(entity).first() as String)
    }
}
