package com.obvanex.database

import androidx.room.RoomDatabase
import app.database.SessionDao

/** The app's task database, file "structured-database". */
abstract class StructuredDatabase : RoomDatabase() {

    abstract fun sessionDao(): SessionDao
}
