package com.obvanex.notifications

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.injection.AppComponent
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The hourly "NotificationsWork": schedules the task reminders again, so that tasks that came into
 * the next two days, and alarms the system dropped, get theirs, and notes when it ran.
 */
class NotificationsWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val application = Contexts.getApplication(applicationContext) as GeneratedComponentManager<*>
        val component = application.generatedComponent() as AppComponent
        component.createEventProcessor().rescheduleReminders()
        val preferences = component.createSettingsStore()
        preferences.saveNotificationsJobUpdate(component.createDateTimeProvider().now(null).millis)
        return Result.success()
    }
}
