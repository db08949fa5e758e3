package database

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.notifications2.NotificationEntity

/** The insert half of the notifications upsert (kind 4): fails on an existing id. */
class InsertAdapter(database: RoomDatabase?, val kind: Int) : EntityInsertionAdapter<NotificationEntity>(database!!) {

    override fun createQuery(): String = NotificationsTable.insertSql("ABORT")

    override fun bind(statement: SupportSQLiteStatement, entity: NotificationEntity) {
        NotificationsTable.bind(statement, entity)
    }
}
