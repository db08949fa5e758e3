package app.tasks

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.calendar.SelectedDayStore
import app.config.ClockConfig
import app.config.PreferencesSource
import app.editor.AvailableTimeFinder
import app.energy.EnergyLevel
import app.flow.TaskRepository
import app.forecast.PreferenceStore
import app.model.ColorPreset
import app.model.PresetColor
import app.model.RecurringType
import app.model.Subtask
import app.model.Task
import app.model.TaskMetadata
import app.model.TaskSymbol
import app.model.TaskType
import app.recurrence.RecurrenceHandler
import app.runtime.StateHolder
import app.subscription.OccurrenceResolver
import app.task2.TaskScheduler
import app.time.DateTimeProvider
import app.tracking.ClockProvider
import app.tracking.Event
import app.tracking.Screen
import com.obvanex.core.notifications.storage.StructuredNotificationsDatabase
import com.obvanex.database.StructuredDatabase
import io.sentry.android.core.internal.gestures.g_2
import io.sentry.hints.i
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import notifications.NotificationsDao
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import processing.EventProcessor
import time.DateTimeSource
import tracking.AnalyticsTracker
import java.io.File
import java.time.Duration

/** The inbox's view model on a Room database in memory, with the selected day 2030-06-03. */
class InboxFixture {
    val context: Context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val database = Room.inMemoryDatabaseBuilder(context, StructuredDatabase::class.java).build()
    private val notificationsDatabase =
        Room.inMemoryDatabaseBuilder(context, StructuredNotificationsDatabase::class.java).build()
    private val dateTimeProvider = DateTimeProvider(ClockConfig(26), DateTimeSource(context))
    val preferences = PreferenceStore(
        PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "inbox.preferences_pb") },
        dateTimeProvider,
        PreferencesSource(context.getSharedPreferences("id_preferences", Context.MODE_PRIVATE)),
    )
    val repository = TaskRepository(database.sessionDao(), null, null, null, Dispatchers.Default, Dispatchers.IO)
    private val scheduler = TaskScheduler(ClockProvider(dateTimeProvider, ClockConfig(26)))
    val events = mutableListOf<Event>()
    val day = "2030-06-03"
    val now = DateTime(2030, 6, 1, 8, 0, DateTimeZone.UTC)
    val viewModel = TaskInboxViewModel(
        repository,
        ResultMapper(preferences, 0),
        dateTimeProvider,
        EventProcessor(
            dateTimeProvider,
            StateHolder(context, dateTimeProvider, NotificationsDao(notificationsDatabase.notificationsDatabase(), 13), g_2()),
            scheduler, repository, preferences, i(26), Dispatchers.IO,
        ),
        SelectedDayStore().apply { selectedDay.value = DateTime(2030, 6, 3, 0, 0) },
        AvailableTimeFinder(repository, OccurrenceResolver(Dispatchers.Default), dateTimeProvider, scheduler),
        RecurrenceHandler(repository, i(26), dateTimeProvider),
        object : AnalyticsTracker {
            override fun captureEvent(event: Event) {
                events += event
            }

            override fun captureScreen(screen: Screen) = Unit
        },
        Dispatchers.Default,
    )

    fun close() {
        viewModel.viewModelScope.cancel()
        database.close()
        notificationsDatabase.close()
        scope.cancel()
    }

    fun task(id: String, order: Int = 0, minutes: Int = 30, energy: EnergyLevel = EnergyLevel.Neutral) = Task(
        id, now, null, false, null, "", TaskType.Normal, id, TaskSymbol.Default, false, 0f, order, minutes, "", true,
        false, "", PresetColor(ColorPreset.Day), RecurringType.Once, 1, "", "", 0, emptyList(), null, false, emptyList(),
        energy, null, null, false, false, null, emptyList(), emptyList(), emptyList(), TaskMetadata(),
    )

    fun save(task: Task, vararg subtasks: Subtask) = runBlocking {
        repository.saveTask(task)
        subtasks.forEach { repository.saveSubtask(it) }
    }

    fun stored(id: String): Task = runBlocking { repository.getTask(id)!! }

    fun rows(): Map<String, InboxTaskViewEntity> =
        (viewModel.inboxTasks.value + viewModel.pendingTasks.value).filterIsInstance<TaskItem>().associate { it.id to it.viewEntity }

    fun awaitLists(open: List<String>, completed: List<String>) {
        settle()
        await { viewModel.inboxTasks.value.map { it.id } == open && viewModel.pendingTasks.value.map { it.id } == completed }
    }

    /** Lets the repository's late list updates (one per saved task) reach the view model. */
    fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }

    /** Runs the main looper, where the view model's work resumes and frames are drawn, until [done] holds. */
    fun await(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
