package database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.Tables

/** The schema steps of "structured-database". */
object DatabaseMigrations {

    /** Version 2 keeps the occurrences of recurring tasks and their subtask completions. */
    val migration = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(Tables.createSql(Tables.OCCURRENCES))
            db.execSQL(Tables.createSql(Tables.SUBTASK_OCCURRENCES))
        }
    }
}
