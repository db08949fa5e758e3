package app.runtime

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.editor.OccurrenceFactory
import app.flow.TaskRepository
import app.model.Task
import app.notifications2.NotificationEntity
import app.time.DateTimeProvider
import io.sentry.android.core.internal.gestures.g_2
import io.sentry.hints.i
import kotlinx.coroutines.flow.first
import notifications.NotificationsDao
import org.joda.time.DateTimeZone

/**
 * Two roles, by constructor. With a context: the alarms of the task reminders; each scheduled
 * notification has an alarm that wakes TaskNotificationReceiver at its trigger time, and a row in
 * the notifications database by which it is found again to be cancelled. With a task repository:
 * the completion of one day of a recurring task (the inbox's RecurrenceHandler).
 */
class StateHolder private constructor(
    private val context: Context?,
    private val dateTimeProvider: DateTimeProvider,
    private val dao: NotificationsDao?,
    private val logger: g_2?,
    private val repository: TaskRepository?,
) {

    constructor(context: Context, dateTimeProvider: DateTimeProvider, notificationsDao: NotificationsDao, logger: g_2) :
        this(context, dateTimeProvider, notificationsDao, logger, null)

    /** The id generator is not kept: the occurrences get their ids from OccurrenceFactory. */
    constructor(repository: TaskRepository, ids: i, dateTimeProvider: DateTimeProvider) :
        this(null, dateTimeProvider, null, null, repository)

    private val notificationsDao: NotificationsDao
        get() = dao!!

    private val alarmManager: AlarmManager
        get() = context!!.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /** Completes the task on that day, recording it on the day's occurrence. */
    suspend fun completeOccurrence(task: Task, day: String) {
        val occurrence = repository!!.observeOccurrence(task.id, day).first()
            ?: OccurrenceFactory(dateTimeProvider).create(task, day)
        repository.saveOccurrence(occurrence.copy(completedAt = dateTimeProvider.now(DateTimeZone.UTC)).touched())
    }

    /**
     * Sets the alarm and records the notification as scheduled. Exact alarms need the user's consent
     * from API 31 on; without it the system may deliver the alarm a little late.
     */
    suspend fun schedule(notification: NotificationEntity) {
        if (notification.triggerAtMillis <= dateTimeProvider.now(null).millis) return
        val intent = pendingIntent(notification)
        if (Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, notification.triggerAtMillis, intent)
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, notification.triggerAtMillis, intent)
        }
        notificationsDao.save(notification.copy(status = NotificationsDao.SCHEDULED))
        logger!!.a("Scheduled ${notification.type} notification of task ${notification.taskId}", "StateHolder")
    }

    /** Cancels the scheduled notifications of a task. */
    suspend fun cancel(taskId: String) {
        cancelWhere { it.taskId == taskId }
    }

    /** Cancels every scheduled notification; delivered ones older than a day are dropped too. */
    suspend fun cancelAll() {
        val dayAgo = dateTimeProvider.now(null).minusDays(1).millis
        for (notification in notificationsDao.getNotifications()) {
            if (notification.status == NotificationsDao.DELIVERED && notification.triggerAtMillis < dayAgo) {
                notificationsDao.delete(notification.id)
            }
        }
        cancelWhere { true }
    }

    private suspend fun cancelWhere(predicate: (NotificationEntity) -> Boolean) {
        for (notification in notificationsDao.getNotifications()) {
            if (notification.status == NotificationsDao.SCHEDULED && predicate(notification)) {
                val intent = pendingIntent(notification)
                alarmManager.cancel(intent)
                intent.cancel()
                notificationsDao.delete(notification.id)
            }
        }
    }

    /** The notification's id is the intent's action, which keeps each alarm's intent distinct. */
    private fun pendingIntent(notification: NotificationEntity): PendingIntent {
        val intent = Intent(notification.id)
            .setClassName(context!!, "com.obvanex.core.notifications.TaskNotificationReceiver")
            .putExtra("TASK_ID", notification.taskId)
            .putExtra("TASK_NAME", notification.name)
            .putExtra("TASK_CONTENT", notification.content)
            .putExtra("TASK_DAY", notification.day)
            .putExtra("TASK_TRIGGER_MILLIS", notification.triggerAtMillis)
        return PendingIntent.getBroadcast(
            context,
            notification.id.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }
}
