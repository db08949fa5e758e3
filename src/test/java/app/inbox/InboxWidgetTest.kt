package app.inbox

import app.energy.EnergyLevel
import app.model.ColorPreset
import app.model.PresetColor
import app.model.RecurringType
import app.model.Task
import app.model.TaskMetadata
import app.model.TaskSymbol
import app.model.TaskType
import app.tasks.toInboxTaskViewEntity
import app.timeline.ui.WidgetTestApplication
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = WidgetTestApplication::class)
class InboxWidgetTest {
    private val app = RuntimeEnvironment.getApplication() as WidgetTestApplication
    private val repository get() = app.graph.repository

    @After
    fun close() = app.graph.close()

    private fun task(id: String, order: Int) = Task(
        id, DateTime.now(), null, false, null, "", TaskType.Normal, id, TaskSymbol.Default, false, 0f, order, 30, "",
        true, false, "", PresetColor(ColorPreset.Day), RecurringType.Once, 1, "", "", 0, emptyList(), null, false,
        emptyList(), EnergyLevel.Neutral, null, null, false, false, null, emptyList(), emptyList(), emptyList(), TaskMetadata(),
    )

    @Test
    fun receiverDrawsInboxTasksAndTheCheckBoxCompletesOne() = runBlocking {
        repository.saveTask(task("Call mum", 2))
        repository.saveTask(task("Buy milk", 1))
        // An archived task has left the inbox, as on the Inbox tab.
        repository.saveTask(task("Old plan", 0).copy(isArchived = true))
        val id = app.placeWidget(InboxWidgetReceiver::class.java, 3)
        app.await(id) { app.texts(id).containsAll(listOf("Buy milk", "Call mum")) }
        assertFalse("Old plan" in app.texts(id))
        assertEquals(listOf("Buy milk", "Call mum"), app.texts(id).filter { it == "Buy milk" || it == "Call mum" })

        // The rows' check box action completes its task in the repository (the test host can't click a row of a list).
        CompleteInboxTask(repository, app.graph.scope).invoke(repository.getTask("Buy milk")!!.toInboxTaskViewEntity())
        app.await(id) { runBlocking { repository.getTask("Buy milk")!!.completedAt != null } }
        assertEquals(null, repository.getTask("Call mum")!!.completedAt)
    }

    @Test
    fun withNoInboxTaskTheWidgetShowsTheEmptyState() {
        val id = app.placeWidget(InboxWidgetReceiver::class.java, 4)
        val caption = app.getString(2131822620)
        app.await(id) { app.texts(id) == listOf(caption) }
    }
}
