/*
 * Drives TimelineViewModel with the test graph's real repository and preferences under
 * Robolectric. It dispatches the actions a screen would send: day selection, completion,
 * details-sheet actions, deletions, drops, recurring-series updates and energy points. It then
 * checks the rows, dialogs, stored tasks and analytics events that result, with a recording
 * AnalyticsTracker appending each captured event to a list. awaitTimeline keeps a collector on the
 * timeline only while it waits. await spins the main looper, flushing snapshot notifications,
 * until a condition holds, since the view model's writes land asynchronously. Two tests compose
 * TimelineBlock in an activity to check drawn texts and a long-press drag, and the view model's
 * scope and the graph are closed after each test.
 */
package app.timeline3

import app.freshComposeDispatcher
import app.textsIn
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.viewModelScope
import app.TestGraph
import app.awaitLooper
import app.task.DragAndDropCoordinator
import app.task.DragState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.flow.MutableStateFlow
import app.task.d0
import app.calendar.SelectedDayStore
import app.editor.AvailableTimeFinder
import app.energy.EnergyLevel
import app.flow.TaskRepository
import app.model.ColorPreset
import app.navigation.EditorMode
import app.navigation.EditorScreenBundle
import app.ui.ActionRunner
import app.ui.CopyEditAction
import app.model.PresetColor
import app.model.RecurringType
import app.model.Subtask
import app.model.Task
import app.model.TaskAnswer
import app.model.TaskMetadata
import app.model.TaskSymbol
import app.model.TaskType
import app.subscription.AlertRepository
import app.subscription.OccurrenceResolver
import app.timeline.TimelineNavigationEventHolder
import tracking.AnalyticsEvent
import com.google.android.gms.internal.play_billing.r0_2
import database.DatabaseImpl
import dragdrop.DropType
import factory.EventLocalStore
import io.sentry.android.core.internal.gestures.g_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.NetworkStatus
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import session.SessionStore
import sync.SyncQueue
import tracking.AnalyticsTracker
import tracking.ScreenView
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TimelineViewModelTest {

    /**
     * JUnit makes a new instance per test method, so each test gets its own graph, store and view
     * model.
     */
    private val graph = TestGraph()
    private val context = graph.context
    private val repository = graph.repository
    private val scope = graph.scope
    private val dateTimeProvider = graph.dateTimeProvider
    private val preferences = graph.preferences
    /**
     * Filled by the tracker below and read in order by the deletion test.
     */
    private val events = mutableListOf<AnalyticsEvent>()
    private val localStore = EventLocalStore(dateTimeProvider)
    /**
     * Its collaborators share the graph's repository, clock and event store, so the view model's
     * writes show up in the test's repository reads.
     */
    private val viewModel = TimelineViewModel(
        repository, preferences, localStore, NetworkStatus(context), dateTimeProvider, graph.processor,
        SessionStore(DatabaseImpl("timeline", null)), AlertRepository(Dispatchers.IO), TimelineNavigationEventHolder(),
        SyncQueue(repository, localStore, dateTimeProvider), SelectedDayStore(),
        AvailableTimeFinder(repository, OccurrenceResolver(Dispatchers.Default), dateTimeProvider, graph.scheduler),
        io.sentry.hints.i(26),
        object : AnalyticsTracker {
            override fun captureEvent(event: AnalyticsEvent) {
                events += event
            }

            override fun captureScreen(screen: ScreenView) = Unit
        },
        g_2(), Dispatchers.Default,
    )
    /**
     * A fixed creation time in UTC for tasks and subtasks, so results do not depend on the
     * machine's zone.
     */
    private val now = DateTime(2024, 5, 1, 8, 0, DateTimeZone.UTC)

    @After
    fun close() {
        // The view model lives outside any ViewModelStore, so its scope is cancelled here; this
        // also ends collectors the tests launched in it.
        viewModel.viewModelScope.cancel()
        graph.close()
    }

    @Test
    fun dayShowsItsRowsWithGapsOverlapsAndAllDayTasks() {
        // a runs 9:00–10:00, b 11:00–11:30 and c 11:15–11:45, so c overlaps b; d is all-day and e
        // falls on the next day.
        save(task("a", "2024-05-06", 9f, 60), task("b", "2024-05-06", 11f, 30), task("c", "2024-05-06", 11.25f, 30))
        save(task("d", "2024-05-06", 0f, 30, allDay = true), task("e", "2024-05-07", 9f, 30))
        viewModel.selectDay("2024-05-06")
        val timeline = awaitTimeline("2024-05-06")

        val rows = timeline.timeline.getValue("2024-05-06")
        // Gap rows keyed gap_<before>_<after> sit between consecutive timed rows, and the all-day
        // task d stays out of them.
        assertEquals(listOf("a", "gap_a_b", "b", "gap_b_c", "c"), rows.map { it.key })
        val gap = (rows[1] as GapItem).task
        // From a's end at 10:00 to b's start at 11:00 is 60 minutes.
        assertEquals(60, gap.duration)
        assertFalse(gap.isOverlap)
        // b ends at 11:30, after c starts at 11:15, so that gap is expected to be marked as an
        // overlap.
        assertTrue((rows[3] as GapItem).task.isOverlap)
        val first = (rows[0] as TimedTaskItem).task
        // The time text ends with the duration in parentheses; for 60 minutes the part inside is
        // "1h".
        assertEquals("1h", first.getTimeText("").substringAfter("(").removeSuffix(")"))
        assertEquals(listOf("d"), timeline.allDayTasks.getValue("2024-05-06").map { it.id })
        assertEquals(listOf("e"), timeline.timeline.getValue("2024-05-07").map { it.key })
        // The strip is expected to hold 21 days, with both the day index and the week index
        // pointing at the selected day.
        assertEquals(21, timeline.days.size)
        assertEquals(timeline.days.indexOfFirst { it.key == "2024-05-06" }, timeline.selectedDayIndex)
        assertEquals(timeline.weeks.indexOfFirst { week -> week.any { it.key == "2024-05-06" } }, timeline.currentWeekIndex)
    }

    @Test
    fun selectingADayByKeyOrMillisMovesTheTimeline() {
        // Selection by WeekDayKey, with the target day as its key.
        viewModel.dispatch(SelectDay(WeekDayKey("2024-05-09", "w")))
        awaitTimeline("2024-05-09")
        // Selection by epoch millis, here noon on 2024-06-02 in the default zone.
        viewModel.dispatch(SelectDayAction(DateTime(2024, 6, 2, 12, 0).millis))
        assertEquals("2024-06-02", awaitTimeline("2024-06-02").selectedDay)
    }

    @Test
    fun completingAndReopeningAOneOffAndARecurringTask() {
        // The daily series starts on 05-01, so it has a 7:00 occurrence on 05-06.
        save(task("once", "2024-05-06", 9f, 30), task("daily", "2024-05-01", 7f, 15, recurrence = RecurringType.Daily))
        viewModel.selectDay("2024-05-06")
        // Gap rows map to null, so only the task rows are matched by id below.
        val rows = awaitTimeline("2024-05-06").timeline.getValue("2024-05-06").map { (it as? TimedTaskItem)?.task }

        viewModel.dispatch(CompleteTask(rows.first { it?.id == "once" }!!, true))
        // For a one-off task, completing sets completedAt on the stored task and reopening clears
        // it again.
        await { stored("once").completedAt != null }
        viewModel.dispatch(CompleteTask(rows.first { it?.id == "once" }!!, false))
        await { stored("once").completedAt == null }

        viewModel.dispatch(CompleteTask(rows.first { it?.id == "daily" }!!, true))
        // For a recurring task only the chosen day's occurrence is expected to be completed: 05-07
        // and the series itself stay open.
        await { dayOf("daily", "2024-05-06")?.completedAt != null }
        assertNull(dayOf("daily", "2024-05-07")!!.completedAt)
        assertNull(stored("daily").completedAt)
    }

    @Test
    fun detailsSheetCompletesASubtaskAndCopiesEditsDuplicatesHidesAndDeletesTheTask() {
        // This overload saves the task first, then its subtask.
        save(task("t", "2024-05-06", 9f, 30), Subtask("s", "t", "Pack", 0, now))
        viewModel.selectDay("2024-05-06")
        val row = (awaitTimeline("2024-05-06").timeline.getValue("2024-05-06").first() as TimedTaskItem).task
        viewModel.dispatch(OpenTaskDetails(row))
        await { viewModel.uiState.value is ShowTaskDetails }
        val details = (viewModel.uiState.value as ShowTaskDetails).details
        // The subtask is completed through the sheet's details object, not through a dispatched
        // action.
        details.completeSubtask(row.subtasks.single(), true)
        await { stored("t").subtasks.single().completedAt != null }
        // The open sheet's task is expected to refresh from the store as well.
        await { ((viewModel.uiState.value as ShowTaskDetails).details.task.subtasks.single().isCompleted) }

        val opened = mutableListOf<EditorScreenBundle>()
        // With 0 the action opens the copy editor and with 1 the edit editor, each through the
        // callback; the selection-clearing callback then leaves the state empty.
        CopyEditAction({ bundle: EditorScreenBundle -> opened += bundle }, details, row.day, { viewModel.clearSelection() }, 0).invoke()
        CopyEditAction({ bundle: EditorScreenBundle -> opened += bundle }, details, row.day, { viewModel.clearSelection() }, 1).invoke()
        assertEquals(listOf(EditorMode.COPY to "t", EditorMode.EDIT to "t"), opened.map { it.status to it.taskId })
        assertEquals(EmptyState, viewModel.uiState.value)

        viewModel.dispatch(DuplicateTask(row))
        await {
            // The duplicate carries a new id and a copy of the subtask whose completion is
            // cleared.
            runBlocking { repository.observeTasksOn("2024-05-06").first() }.filter { it.id != "t" }
                .map { copy -> copy.subtasks.map { it.title to it.completedAt } } == listOf(listOf("Pack" to null))
        }

        // Per the assertions, entry 2 completes the task, entry 0 asks for the hide dialog and
        // entry 1 asks for the delete dialog.
        ActionRunner(details, 2).invoke()
        await { stored("t").completedAt != null }
        ActionRunner(details, 0).invoke()
        assertEquals(ShowHideTaskDialog(row), viewModel.uiState.value)
        viewModel.dispatch(HideTask(row))
        // Hiding archives the task; deleting with All marks it deleted, and it can still be read
        // by id.
        await { stored("t").isArchived }
        ActionRunner(details, 1).invoke()
        assertEquals(ShowDeleteTaskDialog(row), viewModel.uiState.value)
        viewModel.dispatch(DeleteTask(row, TaskAnswer.All))
        await { stored("t").isDeleted }
    }

    @Test
    fun deletingARecurringTaskAsksWhichDays() {
        save(task("daily", "2024-05-01", 7f, 15, recurrence = RecurringType.Daily), task("once", "2024-05-06", 9f, 30))
        viewModel.selectDay("2024-05-06")
        val rows = awaitTimeline("2024-05-06").timeline.getValue("2024-05-06").mapNotNull { (it as? TimedTaskItem)?.task }
        val daily = rows.first { it.id == "daily" }

        // OnlyThis removes only the 05-06 occurrence, and the next day still has one.
        viewModel.dispatch(DeleteTask(daily, TaskAnswer.OnlyThis))
        await { runBlocking { repository.observeTasksOn("2024-05-06").first() }.none { it.id == "daily" } }
        assertTrue(runBlocking { repository.observeTasksOn("2024-05-07").first() }.any { it.id == "daily" })

        viewModel.dispatch(DeleteTask(daily, TaskAnswer.ThisAndFollowing))
        // ThisAndFollowing ends the series the day before the chosen day: 05-06 minus one is
        // 05-05, so 05-04 keeps its occurrence.
        await { stored("daily").recurrenceEndDate == "2024-05-05" }
        assertTrue(runBlocking { repository.observeTasksOn("2024-05-04").first() }.any { it.id == "daily" })

        viewModel.dispatch(DeleteTask(daily, TaskAnswer.All))
        // Its event is sent after the write: wait for it, so that the events keep the order of the deletions.
        await { runBlocking { repository.getTask("daily") }?.isDeleted == true && events.size == 3 }
        viewModel.dispatch(DeleteTask(rows.first { it.id == "once" }, TaskAnswer.OnlyThis))
        // Each deletion sends one event, so the fourth event belongs to the one-off task.
        await { stored("once").isDeleted && events.size == 4 }
        // The scope property reads only_this, all_future and all for the series answers, and is
        // absent for the one-off deletion.
        assertEquals(listOf("only_this", "all_future", "all", null), events.map { it.properties["scope"] })
    }

    @Test
    fun droppingATaskMovesItInTimeToAnotherDayAllDayAndTheInbox() {
        save(task("t", "2024-05-06", 9f, 60), task("r", "2024-05-01", 7f, 30, recurrence = RecurringType.Daily))
        viewModel.selectDay("2024-05-06")
        // Reordering the all-day row reads the selected day's tasks, which the screen collects.
        viewModel.viewModelScope.launch { viewModel.selectedDayTasks.collect {} }
        // Waits until the collected day tasks have loaded before any drop reads them.
        await { viewModel.selectedDayTasks.value is DayTasksState }
        val rows = awaitTimeline("2024-05-06").timeline.getValue("2024-05-06").mapNotNull { (it as? TimedTaskItem)?.task }
        // Built once from the row's task and reused; later drops copy it with the day or all-day
        // flag it has by then.
        val dragged = r0_2.d0(rows.first { it.id == "t" })

        viewModel.dispatch(ChangeTimeRange(DropType.TimedToTimed, dragged, "2024-05-06", at("2024-05-06", 14, 5), null))
        // A drop at 14:05 stores the start as fractional hours, 14 + 5/60.
        await { stored("t").startTime == 14f + 5f / 60 }
        viewModel.dispatch(ChangeTimeRange(DropType.TimedToTimed, dragged, "2024-05-08", at("2024-05-08", 23, 30), null))
        // Dropping on another day moves the date too; 23:30 becomes 23.5.
        await { stored("t").date == "2024-05-08" }
        assertEquals(23.5f, stored("t").startTime)
        // A drop onto the all-day row carries no time, only the index 0.
        viewModel.dispatch(ChangeTimeRange(DropType.TimedToAllDay, dragged.copy(day = "2024-05-06"), "2024-05-06", null, 0))
        await { stored("t").isAllDay }
        viewModel.dispatch(ChangeTimeRange(DropType.AllDayToTimed, dragged.copy(isAllDay = true), "2024-05-06", at("2024-05-06", 10, 0), null))
        await { !stored("t").isAllDay && stored("t").startTime == 10f }
        // Dropping on the inbox marks the task as an inbox task.
        viewModel.dispatch(ChangeTimeRange(DropType.TimelineToInbox, dragged, "2024-05-06", null, null))
        await { stored("t").isInbox }

        val recurring = r0_2.d0(rows.first { it.id == "r" })
        // Moving a recurring occurrence to another day opens the move dialog instead of writing.
        viewModel.dispatch(ChangeTimeRange(DropType.TimedToTimed, recurring, "2024-05-07", at("2024-05-07", 8, 0), null))
        await { viewModel.uiState.value is ShowMoveTaskDialog }
        val dialog = viewModel.uiState.value as ShowMoveTaskDialog
        assertEquals(8f, dialog.newStartTime)
        viewModel.dispatch(
            MoveRecurringTask(dialog.dropType, dialog.task, dialog.fromDay, dialog.toDay, dialog.targetIndex, dialog.newStartTime, true)
        )
        // Confirming with true moves only the 05-06 occurrence: 05-07 then holds both the series'
        // own 7:00 occurrence and the moved one at 8:00.
        await { dayOf("r", "2024-05-06") == null && dayOf("r", "2024-05-07") != null }
        await { runBlocking { repository.observeTasksOn("2024-05-07").first() }.filter { it.title == "r" }.map { it.startTime }.toSet() == setOf(7f, 8f) }
        // Confirming also closes the dialog.
        assertEquals(EmptyState, viewModel.uiState.value)
    }

    @Test
    fun reorderingAnAllDayTaskOnItsDayMovesItBeforeTheOthers() {
        // Both tasks are all-day; b starts with sort order 1.
        save(task("a", "2024-05-06", 0f, 30, allDay = true), task("b", "2024-05-06", 0f, 30, allDay = true).copy(sortOrder = 1))
        viewModel.selectDay("2024-05-06")
        viewModel.viewModelScope.launch { viewModel.selectedDayTasks.collect {} }
        await { (viewModel.selectedDayTasks.value as? DayTasksState)?.tasksByDay?.get("2024-05-06")?.size == 2 }
        val b = awaitTimeline("2024-05-06").allDayTasks.getValue("2024-05-06").first { it.id == "b" }

        // Dropping b at index 0 of the same day should give it a lower sort order than a.
        viewModel.dispatch(ChangeTimeRange(DropType.AllDayReorder, r0_2.d0(b), "2024-05-06", null, 0))
        await { stored("b").sortOrder!! < stored("a").sortOrder!! }
    }

    @Test
    fun movingARecurringTaskInTimeAsksOnlyThisThisAndFollowingOrAll() {
        save(task("r", "2024-05-01", 7f, 30, recurrence = RecurringType.Daily))
        viewModel.selectDay("2024-05-06")
        val row = (awaitTimeline("2024-05-06").timeline.getValue("2024-05-06").single() as TimedTaskItem).task
        // Changing the time of a recurring occurrence on its own day asks how far the change
        // reaches.
        viewModel.dispatch(ChangeTimeRange(DropType.TimedToTimed, r0_2.d0(row), "2024-05-06", at("2024-05-06", 9, 0), null))
        await { viewModel.uiState.value is ShowUpdateRecurringTaskDialog }

        viewModel.dispatch(UpdateRecurringTask(DropType.TimedToTimed, row, "2024-05-06", 9f, null, TaskAnswer.ThisAndFollowing))
        // ThisAndFollowing ends r on 05-05 and starts a new series from 05-06; 05-08 is checked
        // because only the new series can be there.
        await { stored("r").recurrenceEndDate == "2024-05-05" && dayOf("r", "2024-05-08") == null }
        await { runBlocking { repository.observeTasksOn("2024-05-08").first() }.isNotEmpty() }
        val series = runBlocking { repository.observeTasksOn("2024-05-08").first() }.single()
        assertEquals(9f, series.startTime)

        // All rewrites the new series' start to 10, and OnlyThis on 05-09 leaves that day with a
        // single occurrence at 11.
        viewModel.dispatch(UpdateRecurringTask(DropType.TimedToTimed, row.copy(id = series.id), "2024-05-08", 10f, null, TaskAnswer.All))
        await { stored(series.id).startTime == 10f }
        viewModel.dispatch(UpdateRecurringTask(DropType.TimedToTimed, row.copy(id = series.id), "2024-05-09", 11f, null, TaskAnswer.OnlyThis))
        await { runBlocking { repository.observeTasksOn("2024-05-09").first() }.map { it.startTime } == listOf(11f) }
    }

    @Test
    fun dailyEnergyPointsAreSetPerDayAndShownUnderTheWeek() {
        // The footer's task points for 05-06, 4, are expected to come from this one 45-minute
        // Moderate task.
        save(task("t", "2024-05-06", 9f, 45, energy = EnergyLevel.Moderate))
        // Not runBlocking: the view model's own preference write may wait for the main thread.
        val enabled = scope.launch { preferences.saveEnergyMonitor(mapOf("enabled" to "true")) }
        await { enabled.isCompleted }
        viewModel.selectDay("2024-05-06")
        awaitTimeline("2024-05-06")
        // The view model stores the points of each day it selects (20 at first) by reading, then writing, all days'
        // points; an update that came between the two would be lost, so it comes after.
        await { runBlocking { preferences.observeDailyEnergyLevels().first() }.any { it.start == LocalDate(2024, 5, 6) } }
        // The update is sent only after the stored points include 05-06.
        viewModel.dispatch(UpdateDailyEnergyPoints(LocalDate(2024, 5, 6), 12))
        await { runBlocking { viewModel.dailyEnergyPoints(LocalDate(2024, 5, 6)) } == 12 }
        // Another day keeps the starting value of 20.
        assertEquals(20, runBlocking { viewModel.dailyEnergyPoints(LocalDate(2024, 5, 7)) })
        // The footer redraws asynchronously, so the wait includes the 12 it should show.
        val footer = awaitTimeline("2024-05-06") { (it.weekDayFooter as? DailyEnergyPoints)?.dailyEnergyPoints?.get("2024-05-06") == 12 }
            .weekDayFooter as DailyEnergyPoints
        assertEquals(4, footer.tasksEnergyPoints["2024-05-06"])
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun timelineTabShowsTheDaysRowsGapsAndAllDayTasks() {
        save(task("Run", "2024-05-06", 9f, 60), task("Read", "2024-05-06", 11f, 30), task("Trip", "2024-05-06", 0f, 30, allDay = true))
        viewModel.selectDay("2024-05-06")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).also { freshComposeDispatcher() }.setup().get()
        // The empty trailing lambda is passed through to TimelineBlock.
        activity.setContent { TimelineBlock(viewModel) {} }
        await { texts(activity).containsAll(listOf("Run", "Read", "Trip")) }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The rendering is written to target/timeline.png; nothing asserts on the image.
        File("target/timeline.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val run = (awaitTimeline("2024-05-06").timeline.getValue("2024-05-06").first() as TimedTaskItem).task
        // The row shows the same time text that the view model's task produces.
        assertTrue(texts(activity).contains(run.getTimeText("")))
        assertTrue(texts(activity).any { it.contains("chat timer") })
    }

    @Test
    fun longPressingARowAndDroppingItOnAnotherRowMovesTheTaskToThatTime() {
        save(task("Run", "2024-05-06", 9f, 60), task("Read", "2024-05-06", 11f, 30))
        viewModel.selectDay("2024-05-06")
        // The coordinator collects each laid-out row's bounds by day and then by task id; the drag
        // controller comes from it too.
        val coordinator = DragAndDropCoordinator(MutableStateFlow(null))
        val dragState = mutableStateOf(DragState())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).also { freshComposeDispatcher() }.setup().get()
        activity.setContent { TimelineBlock(viewModel, dragState = dragState, coordinator = coordinator) {} }
        await { coordinator.timelineTasksBounds["2024-05-06"]?.keys?.containsAll(listOf("Run", "Read")) == true }
        val run = coordinator.timelineTasksBounds.getValue("2024-05-06").getValue("Run")
        val read = coordinator.timelineTasksBounds.getValue("2024-05-06").getValue("Read")
        // The controller exists only after TimelineBlock has been composed and has registered it.
        val drag = coordinator.controller.value!!

        // A long press at Run's center makes Run the active task.
        drag.onLongPress(run.center)
        assertEquals("Run", dragState.value.activeTask?.id)
        // The dragged row's top reaches the middle of 11:00-11:30, which snaps to 11:15.
        val by = Offset(0f, read.center.y - run.top)
        // The change moves the pointer from Run's center by the offset, pressed both before and
        // after, and passes the same offset as the drag amount.
        drag.onDragChange(PointerInputChange(PointerId(0), 0, run.center + by, true, 0, run.center, true, false), by, run.center + by)
        // The new start is computed asynchronously, so the drop waits for it.
        await { dragState.value.newStartTime != null }
        drag.onDrop()
        // 11.25 is 11:15; after the drop no task is active.
        await { stored("Run").startTime == 11.25f }
        assertEquals(null, dragState.value.activeTask)
    }

    /** The texts on screen, from the composition's semantics. */
    private fun texts(activity: ComponentActivity) = textsIn(activity.window.decorView)

    /**
     * Joins a day key and a time into a DateTime in the default zone.
     */
    private fun at(day: String, hour: Int, minute: Int) = LocalDate.parse(day).toDateTime(org.joda.time.LocalTime(hour, minute))

    private fun awaitTimeline(day: String, extra: (Timeline) -> Boolean = { true }): Timeline {
        // The timeline is collected only while waiting and the collector is cancelled in finally,
        // even on timeout; the last value stays readable afterwards.
        val collector = viewModel.viewModelScope.launch { viewModel.timeline.collect {} }
        try {
            // Non-Timeline states and other selected days keep the wait going.
            await { (viewModel.timeline.value as? Timeline)?.let { it.selectedDay == day && extra(it) } == true }
        } finally {
            collector.cancel()
        }
        return viewModel.timeline.value as Timeline
    }

    /**
     * Reads the day's occurrences, so for a recurring task it gives that day's occurrence, or null
     * when there is none.
     */
    private fun dayOf(id: String, day: String): Task? = runBlocking { repository.observeTasksOn(day).first() }.firstOrNull { it.id == id }

    /**
     * Fails with a NullPointerException when no task has that id.
     */
    private fun stored(id: String): Task = runBlocking { repository.getTask(id)!! }

    /**
     * Saves the tasks in the given order, blocking until each is written.
     */
    private fun save(vararg tasks: Task) = runBlocking { tasks.forEach { repository.saveTask(it) } }

    private fun save(task: Task, subtask: Subtask) = runBlocking {
        repository.saveTask(task)
        repository.saveSubtask(subtask)
    }

    /** Runs the main looper until [done] holds, the snapshot changes sent first (their observers run on it). */
    private fun await(done: () -> Boolean) = awaitLooper(2000) { Snapshot.sendApplyNotifications(); done() }

    /**
     * For recurring tasks the day is passed again in a later field that stays empty for one-off
     * tasks; every task gets the fixed creation time.
     */
    private fun task(
        id: String, day: String, start: Float, minutes: Int, allDay: Boolean = false,
        recurrence: RecurringType = RecurringType.Once, energy: EnergyLevel = EnergyLevel.Neutral,
    ) = Task(
        id, now, null, false, null, "", TaskType.Normal, id, TaskSymbol.Default, false, start, 0, minutes, day, false,
        allDay, "", PresetColor(ColorPreset.Day), recurrence, 1, if (recurrence == RecurringType.Once) "" else day, "", 0,
        emptyList(), null, false, emptyList(), energy, null, null, false, false, null, emptyList(), emptyList(), emptyList(),
        TaskMetadata(),
    )
}
