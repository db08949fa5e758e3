package com.obvanex.notifications

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.forecast.PreferenceStore
import app.time.DateTimeProvider
import processing.EventProcessor

/**
 * The hourly "NotificationsWork": schedules the task reminders again, so that tasks that came into
 * the next two days, and alarms the system dropped, get theirs, and notes when it ran.
 */
class NotificationsWorker(
    context: Context,
    params: WorkerParameters,
    private val reminderScheduler: EventProcessor,
    private val preferences: PreferenceStore,
    private val dateTimeProvider: DateTimeProvider,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        reminderScheduler.rescheduleReminders()
        preferences.saveNotificationsJobUpdate(dateTimeProvider.now(null).millis)
        return Result.success()
    }
}
