/*
 * Builds the SQLite open helper Room uses for StructuredDatabase, with every table step driven by
 * the table names in Tables.columns. createOpenHelper wraps a RoomOpenHelper.Delegate that
 * creates, drops and opens the tables and passes each lifecycle step on to the registered
 * callbacks. The configured factory then makes the final helper. The invalidation tracker watches
 * the same tables, and clearAllTables empties them in one transaction before it checkpoints and
 * vacuums.
 */
package com.obvanex.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.database.SessionDao
import app.database.Tables

/** Room's implementation of StructuredDatabase, found by Room through its name. */
class StructuredDatabase_Impl : StructuredDatabase() {

    /**
     * Made on first use and then kept, so every sessionDao() call returns the same DAO bound to
     * this database.
     */
    private val sessionDao by lazy { SessionDao(this) }

    override fun sessionDao(): SessionDao = sessionDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val delegate = object : RoomOpenHelper.Delegate(VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                for (table in Tables.columns.keys) db.execSQL(Tables.createSql(table))
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                for (table in Tables.columns.keys) db.execSQL("DROP TABLE IF EXISTS `$table`")
                // The tables are dropped before the callbacks learn of the destructive migration;
                // mCallbacks may be null, hence the safe call.
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Order matters: keep the handle, start change tracking, then notify the
                // callbacks, so they see a fully opened database.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }
        val callback = RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), *Tables.columns.keys.toTypedArray())

    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            for (table in Tables.columns.keys) db.execSQL("DELETE FROM `$table`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // This runs after endTransaction because VACUUM cannot run inside a transaction, and
            // it is still skipped while an outer transaction is open.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    companion object {
        const val VERSION = 2
        const val IDENTITY_HASH = "structured-database-2"
    }
}
