package usecase

import app.time.DateTimeProvider
import notifications.NotificationsDao

/** The reminders of tasks that came from the cloud. */
class NotificationUseCase(val notificationsDao: NotificationsDao, val dateTimeProvider: DateTimeProvider)
