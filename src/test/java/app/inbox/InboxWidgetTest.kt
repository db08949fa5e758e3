/*
 * Places the inbox widget in the Robolectric WidgetTestApplication and reads the texts it draws,
 * first with inbox tasks and then with none. Tasks go into the application graph's repository
 * before the widget is placed, and app.await polls the placed widget until the expected texts
 * appear. The graph is closed after each test.
 */
package app.inbox

import app.tasks.inboxTask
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
    /**
     * A getter, so each read goes to the current app.graph.
     */
    private val repository get() = app.graph.repository

    @After
    fun close() = app.graph.close()

    @Test
    fun receiverDrawsInboxTasksAndTheCheckBoxCompletesOne() = runBlocking {
        // Saved in the reverse of the expected drawn order, so insertion order alone cannot pass
        // the order check below.
        repository.saveTask(inboxTask("Call mum", DateTime.now(), 2))
        repository.saveTask(inboxTask("Buy milk", DateTime.now(), 1))
        // An archived task has left the inbox, as on the Inbox tab.
        repository.saveTask(inboxTask("Old plan", DateTime.now(), 0).copy(isArchived = true))
        // Each test places its widget under its own id, here 3 and 4 below.
        val id = app.placeWidget(InboxWidgetReceiver::class.java, 3)
        app.await(id) { app.texts(id).containsAll(listOf("Buy milk", "Call mum")) }
        assertFalse("Old plan" in app.texts(id))
        // Filtering to the two titles checks their relative order while ignoring any other text
        // the widget draws.
        assertEquals(listOf("Buy milk", "Call mum"), app.texts(id).filter { it == "Buy milk" || it == "Call mum" })

        // The rows' check box action completes its task alone in the repository (WidgetRefreshTest taps it in the placed widget).
        CompleteInboxTask(repository, app.graph.scope).invoke(repository.getTask("Buy milk")!!.toInboxTaskViewEntity())
        app.await(id) { runBlocking { repository.getTask("Buy milk")!!.completedAt != null } }
        assertEquals(null, repository.getTask("Call mum")!!.completedAt)
    }

    @Test
    fun withNoInboxTaskTheWidgetShowsTheEmptyState() {
        val id = app.placeWidget(InboxWidgetReceiver::class.java, 4)
        val caption = app.getString(2131822620)
        // The comparison is with the whole text list, so the caption must be the only text drawn.
        app.await(id) { app.texts(id) == listOf(caption) }
    }
}
