package database

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.notifications2.NotificationEntity

/**
 * The notifications DAO's statements: kind 14 inserts a notification, replacing one with the same
 * id; kind 15 deletes a notification by id (bind the id, then executeUpdateDelete).
 */
class EntityAdapter(database: RoomDatabase?, val kind: Int) : EntityInsertionAdapter<NotificationEntity>(database!!) {

    override fun createQuery(): String = when (kind) {
        14 -> NotificationsTable.insertSql("REPLACE")
        else -> "DELETE FROM notifications WHERE id = ?"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: NotificationEntity) {
        NotificationsTable.bind(statement, entity)
    }
}
