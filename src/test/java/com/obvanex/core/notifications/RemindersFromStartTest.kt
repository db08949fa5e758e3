/*
 * Runs reminders through the dependency graph StructuredApplication itself builds: its Hilt
 * component supplies the task repository, event processor and notifications dao. Robolectric
 * shadows of AlarmManager, NotificationManager and PendingIntent let the test read back what was
 * scheduled and posted. Each test pins the zone and clock, saves a task with its alerts, and
 * triggers scheduling either directly or through the hourly DelegatingWorker. The first test also
 * delivers the alarm's intent to TaskNotificationReceiver and follows it to the posted
 * notification and the dao row.
 */
package com.obvanex.core.notifications

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.energy.EnergyLevel
import app.injection.AppComponent
import app.model.AlertType
import app.model.ColorPreset
import app.model.PresetColor
import app.model.RecurringType
import app.model.Task
import app.model.TaskAlert
import app.model.TaskMetadata
import app.model.TaskSymbol
import app.model.TaskType
import com.obvanex.StructuredApplication
import com.obvanex.notifications.DelegatingWorker
import com.obvanex.notifications.NotificationsWorker
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import notifications.NotificationsDao
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors

/** Reminders as the program joins them: its component's repository, processor, alarms, receiver and worker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StructuredApplication::class)
class RemindersFromStartTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Casting to GeneratedComponentManager reaches the Hilt component the application built, so
     * every object comes from the same graph the app uses.
     */
    private val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    private val repository = component.createTaskRepository()
    /**
     * The shadow records each alarm set on the system AlarmManager, which is how scheduled
     * reminders are read back.
     */
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    /** Monday 2024-05-06, 8:00 in UTC, the device's zone here. */
    private val now = DateTime(2024, 5, 6, 8, 0, DateTimeZone.UTC)

    @Before
    fun fixClock() {
        // The default zone is set to UTC so local times the app computes match now, and Joda's
        // clock is frozen at now so scheduling starts from 8:00.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        DateTimeUtils.setCurrentMillisFixed(now.millis)
    }

    @After
    fun resetClock() = DateTimeUtils.setCurrentMillisSystem()

    @Test
    fun savedReminderGetsAnAlarmWhoseFiringPostsTheTaskNotification() = runBlocking {
        // The task starts at 9:30, and an Offset alert of 15 yields an alarm at 9:15, fifteen
        // minutes earlier.
        save(task("t1", listOf(TaskAlert("a1", "t1", AlertType.Offset, 15, null))))
        component.createEventProcessor().rescheduleReminders()
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(now.withTime(9, 15, 0, 0).millis, alarm.triggerAtMs)

        // Granted before firing so that posting the notification passes the runtime permission
        // that recent Android versions require.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The intent saved in the alarm's PendingIntent is handed directly to a new receiver, as
        // AlarmManager would deliver it at the trigger time.
        TaskNotificationReceiver().onReceive(app, shadowOf(alarm.operation).savedIntent)

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("task-notifications-channel", posted.channelId)
        // A tap opens the main activity at the task.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(listOf("com.obvanex.MainActivity", "t1"), listOf(tap.component?.className, tap.data?.getQueryParameter("id")))
        // Posting the notification also marks the reminder's dao row as DELIVERED.
        assertEquals(NotificationsDao.DELIVERED, component.createNotificationsDao().getNotifications().single().status)
    }

    @Test
    fun hourlyWorkRunsThroughTheDelegatingWorkerAndSchedulesTheReminders() = runBlocking {
        save(task("t2", listOf(TaskAlert("a2", "t2", AlertType.Start, null, null))))
        // DelegatingWorker reads the class it runs from its input under DELEGATE_CLASS_NAME; here
        // that is NotificationsWorker.
        val input = Data.Builder().putString(DelegatingWorker.DELEGATE_CLASS_NAME, NotificationsWorker::class.java.name).build()

        // startWork returns a future, and get() blocks until the delegated work has finished.
        val result = DelegatingWorker(app, parameters(input)).startWork().get()

        assertEquals(ListenableWorker.Result.success(), result)
        // A Start alert on the 9:30 task yields an alarm at exactly 9:30.
        assertEquals(now.withTime(9, 30, 0, 0).millis, alarms.scheduledAlarms.single().triggerAtMs)
    }

    private suspend fun save(task: Task) {
        repository.saveTask(task)
        // Reminders are stored with their own call, one per alert, after the task itself.
        task.reminders.forEach { repository.saveReminder(it) }
    }

    /**
     * The 9.5f places the task at 9:30 on the fixed date, which is where the expected alarm times
     * come from.
     */
    private fun task(id: String, reminders: List<TaskAlert>) = Task(
        id, now, null, false, null, "", TaskType.Normal, "Task $id", TaskSymbol("sun.max", "sunny"), true, 9.5f, null,
        30, "2024-05-06", false, false, "", PresetColor(ColorPreset.Day), RecurringType.Once, 1, "", "", 0, emptyList(), null,
        false, reminders, EnergyLevel.Light, null, null, false, false, null, emptyList(), emptyList(), emptyList(),
        TaskMetadata(emptyMap()),
    )

    /**
     * Builds WorkerParameters by hand, using a single-thread executor, a factory that returns null
     * for every class name, and progress and foreground updaters that finish at once.
     */
    private fun parameters(input: Data): WorkerParameters {
        val executor = Executors.newSingleThreadExecutor()
        val noWorkers = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
        }
        // The future is completed up front, so any progress or foreground update the worker makes
        // returns immediately.
        val done = SettableFuture.create<Void>().apply { set(null) }
        return WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            Dispatchers.Default, WorkManagerTaskExecutor(executor), noWorkers, { _, _, _ -> done }, { _, _, _ -> done },
        )
    }
}
