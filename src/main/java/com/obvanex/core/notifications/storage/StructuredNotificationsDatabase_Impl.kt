/*
 * Builds the notifications Room database at schema version 1 with a single table, and creates its
 * DAO lazily on first request. Room calls createOpenHelper to get an open helper whose delegate
 * creates, drops and opens the notifications table, and forwards each of these events to the
 * registered callbacks. clearAllTables empties the table inside a transaction, then checkpoints
 * and compacts the file.
 */
package com.obvanex.core.notifications.storage

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.notifications2.NotificationsDatabase
import database.NotificationsTable

/** Room's implementation of StructuredNotificationsDatabase, found by Room through its name. */
class StructuredNotificationsDatabase_Impl : StructuredNotificationsDatabase() {

    /**
     * Made on the first call to notificationsDatabase and shared by every later call.
     */
    private val notificationsDao by lazy { NotificationsDatabase(this) }

    override fun notificationsDatabase(): NotificationsDatabase = notificationsDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val delegate = object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(NotificationsTable.CREATE)
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `notifications`")
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }
        // The same hash serves as both identity hash and legacy hash, and Room checks it against
        // the one stored in the file.
        val callback = RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), NotificationsTable.NAME)

    override fun clearAllTables() {
        // Throws when called on the main thread.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `notifications`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while a caller's
            // transaction is still open.
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    companion object {
        const val IDENTITY_HASH = "structured-notifications-database-1"
    }
}
