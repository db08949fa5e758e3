/*
 * Places a timeline Glance widget in a Robolectric application whose entry point serves the test
 * graph's repository, store, clock and scheduler, then reads the texts the widget draws. Tasks
 * saved before placement are expected to show in start order. A task saved while the widget is
 * placed should appear without a further update broadcast. Last, the test builds a timeline row
 * for a task and completes it through TaskDayAction, then reads the stored completion back. The
 * graph is closed after each test.
 */
package app.timeline.ui

import app.config.ClockConfig
import app.energy.EnergyLevel
import app.model.ColorPreset
import app.model.PresetColor
import app.model.RecurringType
import app.model.Task
import app.model.TaskMetadata
import app.model.TaskSymbol
import app.model.TaskType
import app.timeline3.TimelineRowBuilder
import app.tracking.ClockProvider
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = WidgetTestApplication::class)
class TimelineGlanceWidgetTest {
    private val app = RuntimeEnvironment.getApplication() as WidgetTestApplication
    /**
     * The ISO day key of today; every task is saved on it so that the widget lists it.
     */
    private val today = LocalDate.now().toString()

    @After
    fun close() = app.graph.close()

    /**
     * The id is passed again further along, and the widget's drawn text for a task is matched
     * against that id; each task lasts 30 minutes.
     */
    private fun task(id: String, hour: Float) = Task(
        id, DateTime.now(), null, false, null, "", TaskType.Normal, id, TaskSymbol.Default, false, hour, null, 30, today,
        false, false, "", PresetColor(ColorPreset.Day), RecurringType.Once, 1, "", "", 0, emptyList(), null, false,
        emptyList(), EnergyLevel.Neutral, null, null, false, false, null, emptyList(), emptyList(), emptyList(), TaskMetadata(),
    )

    @Test
    fun receiverDrawsTodaysTasksAndFollowsTheirChanges() = runBlocking {
        app.graph.repository.saveTask(task("Walk", 11f))
        app.graph.repository.saveTask(task("Swim", 9f))
        // 7 is the widget id this test chooses; placeWidget returns it unchanged.
        val id = app.placeWidget(TimelineWidgetReceiver::class.java, 7)
        // The widget session draws in the background, so the test waits for the first text before
        // reading the order.
        app.await(id) { app.texts(id).any { it == "Walk" } }
        // Today's tasks in the order of their start, each with its time.
        assertEquals(listOf("Swim", "Walk"), app.texts(id).filter { it == "Swim" || it == "Walk" })

        // A task saved while the widget is placed shows up without another update.
        app.graph.repository.saveTask(task("Read", 10f))
        // Only the three titles are compared, in start order 9, 10 and 11, so other drawn texts
        // such as times do not matter.
        app.await(id) { app.texts(id).filter { it in setOf("Swim", "Read", "Walk") } == listOf("Swim", "Read", "Walk") }

        // A row's check box completes its task.
        val graph = app.graph
        // Builds the same kind of row the widget draws, from the same graph's provider, store and
        // scheduler.
        val rows = TimelineRowBuilder(graph.dateTimeProvider, graph.preferences, graph.scheduler, ClockProvider(graph.dateTimeProvider, ClockConfig(26)))
        // A fresh Task value with the id "Read" stands for the stored task, since completion goes
        // by id.
        TaskDayAction(graph.repository, 1, graph.dateTimeProvider).complete(rows.buildTimelineItem(today, task("Read", 10f), null, null), true)
        // Reads the task back from the repository; a missing task fails the test on !!.
        assertNotNull(graph.repository.getTask("Read")!!.completedAt)
    }
}
