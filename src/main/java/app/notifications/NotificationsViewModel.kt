package app.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.forecast.PreferenceStore
import app.notifications2.NotificationEntity
import app.time.DateTimeProvider
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import notifications.NotificationsDao
import org.joda.time.DateTime

/**
 * The scheduled-notifications screen: the task notifications that are scheduled or went off, soonest
 * first, and when the hourly job last scheduled them.
 */
class NotificationsViewModel(
    notificationsDao: NotificationsDao,
    preferences: PreferenceStore,
    private val dateTimeProvider: DateTimeProvider,
) : ViewModel() {

    val notifications: StateFlow<List<NotificationEntity>> = notificationsDao.observeNotifications()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /** Null until the job has run once. */
    val lastUpdate: StateFlow<String?> = preferences.observeNotificationsJobUpdate()
        .map { millis -> millis?.let { format(it) } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /** When the notification goes off (or went off), for example "Mar 5, 2024 9:30". */
    fun format(triggerAtMillis: Long): String {
        val time = DateTime(triggerAtMillis)
        return "${dateTimeProvider.formatDate(time)} ${dateTimeProvider.formatTime(time)}"
    }

    fun isDelivered(notification: NotificationEntity): Boolean = notification.status == NotificationsDao.DELIVERED
}
