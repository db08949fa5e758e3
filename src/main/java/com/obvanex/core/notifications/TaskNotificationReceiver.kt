/*
 * Handles a task broadcast. It reads task fields from the intent extras, injects its dependencies
 * from the Hilt application component on first use, and posts a task notification on a dedicated
 * channel. It then runs a coroutine with the receiver and intent, blocking onReceive until that
 * finishes. Injection must happen before the null-intent check, since the logger used there is
 * only set by inject.
 */
package com.obvanex.core.notifications

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import builders.NotificationContentBuilder
import contexts.ContextUtils
import dagger.hilt.internal.GeneratedComponentManager
import notifications.NotificationsDao
import io.sentry.android.core.internal.gestures.g_2
import kotlinx.coroutines.runBlocking
import app.injection.AppComponent
import notifier.SaveTask
import notifier.TaskNotificationData
import notifier.TaskNotificationReceiverInjector
import notifier.TaskNotificationReceiver_ReflectiveParceler

class TaskNotificationReceiver : BroadcastReceiver() {

    lateinit var notifier: SaveTask

    lateinit var logger: g_2

    var entryPoint: NotificationsDao? = null

    @Volatile
    var injected: Boolean = false

    val injectLock: Any = Any()

    // Hilt field injection, done once per receiver instance.
    fun inject(context: Context, intent: Intent?) {
        // Double-checked with the volatile injected flag, which is set last, so a thread that sees
        // true also sees notifier, logger and entryPoint assigned.
        if (!this.injected) {
            synchronized(this.injectLock) {
                if (!this.injected) {
                    val resolved: Application = ContextUtils.findApplication(context.getApplicationContext())
                    // Throws IllegalArgumentException when the application is not a Hilt component
                    // manager, so the receiver cannot run without one.
                    if (resolved !is GeneratedComponentManager<*>) {
                        throw IllegalArgumentException(
                            "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: " +
                                resolved.javaClass,
                        )
                    }
                    val componentManager = resolved as GeneratedComponentManager<*>
                    val component: AppComponent =
                        componentManager.generatedComponent() as TaskNotificationReceiverInjector as AppComponent
                    this.notifier = component.networkProvider.get() as SaveTask
                    this.logger = g_2()
                    this.entryPoint = component.createNotificationsDao()
                    this.injected = true
                }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        val dataExtras: Bundle? = intent?.extras
        // Missing keys or a missing extras bundle give empty strings and a trigger time of 0L, so
        // a broadcast with no extras still produces task data.
        val taskId: String = dataExtras?.getString("TASK_ID", "") ?: ""
        val taskName: String = dataExtras?.getString("TASK_NAME", "") ?: ""
        val taskContent: String = dataExtras?.getString("TASK_CONTENT", "") ?: ""
        val taskDay: String = dataExtras?.getString("TASK_DAY", "") ?: ""
        val taskTriggerTimeMillis: Long = dataExtras?.getLong("TASK_TRIGGER_MILLIS", 0L) ?: 0L
        this.inject(context, intent)
        if (intent == null) {
            logger.run { g_2.c(null, IllegalStateException("TaskNotificationReceiver intent is null")) }
            return
        }
        // A missing action is recorded as the literal string "null".
        val action: String = intent.getAction() ?: "null"
        val taskData: TaskNotificationData = TaskNotificationData(
            taskId,
            taskName,
            taskContent,
            taskDay,
            taskTriggerTimeMillis,
            action,
        )
        val payload: SaveTask = this.notifier
        // The notification is built with the injected notifier's context, not the context passed
        // to onReceive.
        val notifierContext: Context = payload.context
        if (io.sentry.config.a.q(notifierContext, "android.permission.POST_NOTIFICATIONS") == 0) {
            val content = NotificationContentBuilder(3, taskData, notifierContext)
            // Creating a channel that already exists does not add a second one, so repeating this
            // on every broadcast keeps a single task-notifications-channel.
            val channel = NotificationChannel("task-notifications-channel", "Task notifications", 4)
            channel.description = "Get a notification when a task is about to start and end"
            NotificationManagerCompat.from(notifierContext).createNotificationChannel(channel)
            val builder = NotificationCompat.Builder(notifierContext, "task-notifications-channel")
            builder.setPriority(1)
            content(builder)
            val notification = builder.build()
            val notificationManager = notifierContext.getSystemService("notification") as NotificationManager
            // The id comes from taskId.hashCode(), so a later notification for the same task id
            // replaces the earlier one.
            notificationManager.notify(taskId.hashCode(), notification)
        }
        // This runs whether or not a notification was posted above.
        runBlocking(block = TaskNotificationReceiver_ReflectiveParceler(this, intent, null))
    }
}
