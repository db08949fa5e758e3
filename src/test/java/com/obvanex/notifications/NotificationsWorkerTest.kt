/*
 * Runs NotificationsWorker directly with dependencies from TestGraph, checking that one run
 * schedules an alarm for a newly saved task and records the run time in the preferences. The
 * worker is built with its constructor rather than through WorkManager, so its WorkerParameters
 * are assembled by hand. The clock is frozen inside the test, and close() restores it and releases
 * the graph.
 */
package com.obvanex.notifications

import app.TestGraph
import android.app.AlarmManager
import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.energy.EnergyLevel
import app.model.ColorPreset
import app.model.PresetColor
import app.model.RecurringType
import app.model.Task
import app.model.TaskMetadata
import app.model.TaskSymbol
import app.model.TaskType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class NotificationsWorkerTest {

    private val graph = TestGraph()
    private val context = graph.context
    private val dateTimeProvider = graph.dateTimeProvider
    private val preferences = graph.preferences
    private val repository = graph.repository
    /**
     * now uses the JVM default zone, so the 10:00 alarm below is local time in whatever zone the
     * machine uses.
     */
    private val now = DateTime(2024, 5, 6, 8, 0, DateTimeZone.getDefault())

    @After
    fun close() {
        DateTimeUtils.setCurrentMillisSystem()
        graph.close()
    }

    @Test
    fun hourlyWorkSchedulesTheRemindersOfNewTasksAndNotesItsRun() = runBlocking {
        // The clock is frozen so that the run time the worker stores equals now exactly, which the
        // last assertion compares.
        DateTimeUtils.setCurrentMillisFixed(now.millis)
        val processor = graph.processor
        repository.saveTask(
            Task(
                "t1", now, null, false, null, "", TaskType.Normal, "Swim", TaskSymbol("drop", "water"), true, 10f, null,
                45, "2024-05-06", false, false, "", PresetColor(ColorPreset.Day), RecurringType.Once, 1, "", "", 0,
                emptyList(), null, false, emptyList(), EnergyLevel.Light, null, null, false, false, null, emptyList(),
                emptyList(), emptyList(), TaskMetadata(emptyMap()),
            )
        )

        // The task has an empty alert list and starts at 10f, yet the run yields one alarm at
        // 10:00.
        val result = NotificationsWorker(context, parameters(), processor, preferences, dateTimeProvider).doWork()

        assertEquals(ListenableWorker.Result.success(), result)
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertEquals(now.withTime(10, 0, 0, 0).millis, alarm.triggerAtMs)
        // The worker's run time is read back as the first value of the observed flow.
        assertEquals(now.millis, preferences.observeNotificationsJobUpdate().first())
    }

    /**
     * These are the same hand-built parameters as in the reminders test, but with empty input
     * data, since the worker is called directly with no delegate class to look up.
     */
    private fun parameters(): WorkerParameters {
        val executor = Executors.newSingleThreadExecutor()
        val noWorkers = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
        }
        val done = SettableFuture.create<Void>().apply { set(null) }
        return WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            Dispatchers.Default, WorkManagerTaskExecutor(executor), noWorkers, { _, _, _ -> done }, { _, _, _ -> done },
        )
    }
}
