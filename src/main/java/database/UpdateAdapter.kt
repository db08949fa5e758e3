/*
 * Updates the notification row with a given id and rewrites every column, the id included.
 */
package database

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.notifications2.NotificationEntity

/** The update half of the notifications upsert (kind 4). */
class UpdateAdapter(database: RoomDatabase?, val kind: Int) :
    EntityDeletionOrUpdateAdapter<NotificationEntity>(database!!) {

    override fun createQuery(): String = NotificationsTable.updateSql

    override fun bind(statement: SupportSQLiteStatement, entity: NotificationEntity) {
        // bind fills SET placeholders 1 to 10 and returns 11, so the entity's id lands on the
        // WHERE placeholder.
        statement.bindString(NotificationsTable.bind(statement, entity), entity.id)
    }
}
