/*
 * Every field is a plain nullable JVM field that starts null, so a read before the assignment
 * yields null; nothing here checks that all seven have been set.
 */
package session


import app.task2.TaskScheduler
import app.time.DateTimeProvider
import app.tracking.ClockProvider
import kotlinx.coroutines.CoroutineDispatcher
import notifications.NotificationsDao

/** The session's time parts, filled in by the application component after construction. */
class SessionManager {
    @JvmField
    var randomizedDelay: TimelineItemBuilder? = null

    @JvmField
    var timezoneId: ClockProvider? = null

    @JvmField
    var dateTimeProvider: DateTimeProvider? = null

    @JvmField
    var alarmManager: NotificationsDao? = null

    @JvmField
    var multiRoleAdapter: ClockProvider? = null

    @JvmField
    var retryDelay: TaskScheduler? = null

    @JvmField
    var defaultDispatcher: CoroutineDispatcher? = null
}
