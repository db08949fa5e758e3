package com.obvanex.database

import androidx.room.RoomDatabase
import app.database.SessionDao

/** The app's task database, file "structured-database". */
abstract class StructuredDatabase : RoomDatabase() {

    abstract fun sessionDao(): SessionDao

    /** The reminders' and the events' DAOs: their queries stand in [sessionDao]. */
    fun networkHelper(): SessionDao = sessionDao()

    fun timeOptionsProvider(): SessionDao = sessionDao()
}
