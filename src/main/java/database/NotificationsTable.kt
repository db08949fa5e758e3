/*
 * Holds the SQL and the row mapping of the notifications table, which the insert, update and
 * delete adapters share. insertSql and updateSql are both built from the one columns list, so
 * their placeholders follow its order. bind fills placeholders 1 to 10 in that same order, and
 * read maps a cursor row back by column name.
 */
package database

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteStatement
import app.notifications2.NotificationEntity
import org.joda.time.LocalTime

/** The "notifications" table of the notifications database: the reminders scheduled for tasks. */
internal object NotificationsTable {
    const val NAME = "notifications"

    /**
     * This order must match bind's indices 1 to 10. Adding a column means changing CREATE, bind
     * and read as well.
     */
    private val columns = listOf(
        "id", "type", "taskId", "name", "content", "day", "offset", "time", "triggerAtMillis", "status",
    )

    const val CREATE = "CREATE TABLE IF NOT EXISTS `notifications` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, " +
        "`taskId` TEXT NOT NULL, `name` TEXT NOT NULL, `content` TEXT NOT NULL, `day` TEXT NOT NULL, " +
        "`offset` INTEGER NOT NULL, `time` TEXT, `triggerAtMillis` INTEGER NOT NULL, `status` TEXT NOT NULL, " +
        "PRIMARY KEY(`id`))"

    /**
     * conflict becomes the SQLite conflict clause. For example, "REPLACE" gives INSERT OR REPLACE
     * INTO `notifications` (`id`,…,`status`) VALUES (?,…,?) with ten placeholders.
     */
    fun insertSql(conflict: String) = "INSERT OR $conflict INTO `notifications` " +
        "(${columns.joinToString(",") { "`$it`" }}) VALUES (${columns.joinToString(",") { "?" }})"

    /**
     * The ten SET placeholders come first, so the WHERE id takes placeholder 11, which is the
     * index bind returns.
     */
    val updateSql = "UPDATE OR ABORT `notifications` SET ${columns.joinToString(",") { "`$it` = ?" }} WHERE `id` = ?"

    /** Binds the row from index 1 on and returns the next free index. */
    fun bind(statement: SupportSQLiteStatement, entity: NotificationEntity): Int {
        with(entity) {
            statement.bindString(1, id)
            statement.bindString(2, type)
            statement.bindString(3, taskId)
            statement.bindString(4, name)
            statement.bindString(5, content)
            statement.bindString(6, day)
            statement.bindLong(7, offset.toLong())
            // A null time is stored as NULL; any other time is stored as zero-padded "HH:mm" text,
            // for example "09:05", which read parses back.
            if (time == null) statement.bindNull(8) else statement.bindString(8, time.toString("HH:mm"))
            statement.bindLong(9, triggerAtMillis)
            statement.bindString(10, status)
        }
        return 11
    }

    fun read(c: Cursor): NotificationEntity {
        // This index is looked up once because it serves both the null check and the parse.
        val time = c.getColumnIndexOrThrow("time")
        return NotificationEntity(
            c.getString(c.getColumnIndexOrThrow("id")),
            c.getString(c.getColumnIndexOrThrow("type")),
            c.getString(c.getColumnIndexOrThrow("taskId")),
            c.getString(c.getColumnIndexOrThrow("name")),
            c.getString(c.getColumnIndexOrThrow("content")),
            c.getString(c.getColumnIndexOrThrow("day")),
            c.getInt(c.getColumnIndexOrThrow("offset")),
            if (c.isNull(time)) null else LocalTime.parse(c.getString(time)),
            c.getLong(c.getColumnIndexOrThrow("triggerAtMillis")),
            c.getString(c.getColumnIndexOrThrow("status")),
        )
    }
}
