/*
 * Wires a TaskInboxViewModel to TestGraph's repository, preferences, processor and scheduler,
 * running on Dispatchers.Default, with an analytics tracker that appends every event to events.
 * Tests save tasks with save, which blocks until the repository has written them. They then call
 * settle, await or awaitLists so the repository's updates reach the view model's inboxTasks and
 * pendingTasks. Rows are read back with rows and stored tasks with stored, and close must run
 * after each test.
 */
package app.tasks

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.TestGraph
import app.awaitLooper
import app.calendar.SelectedDayStore
import app.editor.AvailableTimeFinder
import app.energy.EnergyLevel
import app.model.ColorPreset
import app.model.PresetColor
import app.model.RecurringType
import app.model.Subtask
import app.model.Task
import app.model.TaskMetadata
import app.model.TaskSymbol
import app.model.TaskType
import app.recurrence.RecurrenceHandler
import app.subscription.OccurrenceResolver
import app.tracking.Event
import app.tracking.Screen
import io.sentry.hints.i
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.robolectric.Shadows.shadowOf
import tracking.AnalyticsTracker
import java.time.Duration

/** The inbox's view model on a Room database in memory, with the selected day 2030-06-03. */
class InboxFixture {
    private val graph = TestGraph()
    val preferences = graph.preferences
    val repository = graph.repository
    private val dateTimeProvider = graph.dateTimeProvider
    /**
     * Filled in call order by the tracker below; tests compare the event names and counts.
     */
    val events = mutableListOf<Event>()
    val day = "2030-06-03"
    /**
     * Set in UTC, two days before day; it is the creation time of fixture tasks and the completion
     * time wherever tests complete one.
     */
    val now = DateTime(2030, 6, 1, 8, 0, DateTimeZone.UTC)
    /**
     * The selected day is set to the same day as day, and the view model's state reports it as its
     * title.
     */
    val viewModel = TaskInboxViewModel(
        repository,
        ResultMapper(preferences, 0),
        dateTimeProvider,
        graph.processor,
        SelectedDayStore().apply { selectedDay.value = DateTime(2030, 6, 3, 0, 0) },
        AvailableTimeFinder(repository, OccurrenceResolver(Dispatchers.Default), dateTimeProvider, graph.scheduler),
        RecurrenceHandler(repository, i(26), dateTimeProvider),
        object : AnalyticsTracker {
            override fun captureEvent(event: Event) {
                events += event
            }

            override fun captureScreen(screen: Screen) = Unit
        },
        Dispatchers.Default,
    )

    /**
     * The scope is cancelled first, so the view model's collectors stop before the graph and its
     * database close beneath them.
     */
    fun close() {
        viewModel.viewModelScope.cancel()
        graph.close()
    }

    /**
     * The defaults give an open, neutral, 30-minute task at order 0; in the tests' expectations a
     * larger order sorts later.
     */
    fun task(id: String, order: Int = 0, minutes: Int = 30, energy: EnergyLevel = EnergyLevel.Neutral) = inboxTask(id, now, order, minutes, energy)

    /**
     * Runs to completion before returning; subtasks are saved after their task.
     */
    fun save(task: Task, vararg subtasks: Subtask) = runBlocking {
        repository.saveTask(task)
        subtasks.forEach { repository.saveSubtask(it) }
    }

    /**
     * Throws if the task is missing, so a deleted task must still exist as a row for its flag to
     * be read.
     */
    fun stored(id: String): Task = runBlocking { repository.getTask(id)!! }

    /**
     * The open and completed lists are merged and only TaskItem entries are kept, which drops
     * items such as the drag placeholder. If an id appeared in both lists, the completed row would
     * win in the map.
     */
    fun rows(): Map<String, InboxTaskViewEntity> =
        (viewModel.inboxTasks.value + viewModel.pendingTasks.value).filterIsInstance<TaskItem>().associate { it.id to it.viewEntity }

    /**
     * settle runs first, so late updates from earlier saves have passed before the lists are
     * compared.
     */
    fun awaitLists(open: List<String>, completed: List<String>) {
        settle()
        await { viewModel.inboxTasks.value.map { it.id } == open && viewModel.pendingTasks.value.map { it.id } == completed }
    }

    /** Lets the repository's late list updates (one per saved task) reach the view model. */
    fun settle() = repeat(20) {
        // Each of the 20 rounds advances the main looper by 20 ms of its clock and then sleeps 10
        // ms of real time, giving background dispatchers a chance to post to the main thread. The
        // whole call takes about 200 ms of real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }

    /**
     * Polls done for up to 2000 ms through awaitLooper.
     */
    fun await(done: () -> Boolean) = awaitLooper(2000, done)
}

/** An open inbox task titled [id], created at [now]. */
fun inboxTask(id: String, now: DateTime, order: Int = 0, minutes: Int = 30, energy: EnergyLevel = EnergyLevel.Neutral) = Task(
    id, now, null, false, null, "", TaskType.Normal, id, TaskSymbol.Default, false, 0f, order, minutes, "", true,
    false, "", PresetColor(ColorPreset.Day), RecurringType.Once, 1, "", "", 0, emptyList(), null, false, emptyList(),
    energy, null, null, false, false, null, emptyList(), emptyList(), emptyList(), TaskMetadata(),
)
