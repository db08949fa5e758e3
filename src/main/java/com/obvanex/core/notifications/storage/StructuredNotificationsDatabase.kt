package com.obvanex.core.notifications.storage

import androidx.room.RoomDatabase
import app.notifications2.NotificationsDatabase

/** The database of scheduled task notifications, file "structured-notifications-database". */
abstract class StructuredNotificationsDatabase : RoomDatabase() {

    /** The notifications DAO. */
    abstract fun notificationsDatabase(): NotificationsDatabase
}
