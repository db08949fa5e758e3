package app.home

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.R
import app.alarms.SecondSelection
import app.awaitOnScreen
import app.clickNearest
import app.injection.AppComponent
import app.runFrame
import app.semanticsNodes
import app.startHome
import app.tasks.inboxTask
import app.text
import app.windowViews
import com.obvanex.StructuredApplication
import com.posthog.PostHog
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Dragging inbox tasks from the program's start, with real touches on the Inbox tab: the home
 * screen's drag layer hands a long press and the moves to the inbox. A wide window shows the inbox
 * beside the timeline, and tasks are dragged between the two.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StructuredApplication::class)
class InboxDragTest {

    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    private val repository = component.createTaskRepository()

    /** The application set up the analytics SDK, which outlives the test. */
    @After
    fun closeAnalytics() = PostHog.close()

    @Test
    fun aTaskDraggedAboveAnotherKeepsItsNewPlace() {
        openInbox("a", "b", "c")
        drag(center("c"), center("a"))
        awaitOnScreen { listOf("c", "a", "b").map { stored(it).sortOrder } == listOf(1000, 2000, 3000) }
    }

    @Test
    fun aTaskDroppedOnTheTimelineTabGoesToTheSelectedDayAtAFreeTime() {
        // Tasks get a reminder at their end by default, which a time from now on lies ahead of.
        runBlocking { component.createSettingsStore().saveAlarmSelections(listOf(SecondSelection)) }
        openInbox("walk")
        drag(center("walk"), center("Timeline"))
        val today = DateTime.now().toLocalDate().toString()
        // Held over the tab, the task opened the timeline; let go, it went to the day at a free time, a row there.
        awaitOnScreen { node(app.getString(R.string.timeline_today)) != null && node("walk") != null && stored("walk").let { !it.isInbox && it.date == today } }
        // Its reminder is scheduled for its new time.
        val notifications = component.createNotificationsDao()
        awaitOnScreen { runBlocking { notifications.getNotifications() }.any { it.taskId == "walk" && it.type == "end" } }
    }

    @Test
    fun aTaskLetGoWhereItWasPickedUpOffersItsOptionsAndIsArchived() {
        openInbox("walk")
        drag(center("walk"), center("walk"))
        click(app.getString(R.string.inbox_options))
        click(app.getString(R.string.inbox_archive))
        awaitOnScreen { stored("walk").isArchived }
    }

    @Test
    @Config(qualifiers = "w900dp-h600dp")
    fun onAWideWindowTheInboxShowsBesideTheTimeline() {
        runBlocking { repository.saveTask(inboxTask("walk", DateTime.now())) }
        startHome()
        awaitOnScreen { node("walk") != null && node(app.getString(R.string.timeline_today)) != null }
        assertTrue(node("walk")!!.boundsInWindow.right < node(app.getString(R.string.timeline_today))!!.boundsInWindow.left)
    }

    @Test
    @Config(qualifiers = "w900dp-h700dp")
    fun onAWideWindowATimelineTaskDroppedOnTheInboxGoesToTheInbox() {
        openWide()
        drag(center("Oil change"), center("Sort receipts"))
        awaitOnScreen { stored("Oil change").isInbox }
    }

    @Test
    @Config(qualifiers = "w900dp-h700dp")
    fun onAWideWindowAnInboxTaskDroppedOnTheTimelineGoesToTheSelectedDayAtThatTime() {
        openWide()
        // The dragged row is let go with its top left corner in the middle of the row of 7:15 to 7:45.
        val (from, over) = row("Sort receipts") to row("Oil change")
        drag(from.center, from.center + over.center - from.topLeft)
        val today = DateTime.now().toLocalDate().toString()
        awaitOnScreen { stored("Sort receipts").let { !it.isInbox && it.date == today && it.startTime == 7.5f } }
    }

    /** Saves the inbox task "Sort receipts" and "Oil change" at 7:15 today, and starts the program. */
    private fun openWide() {
        val now = DateTime.now()
        runBlocking {
            repository.saveTask(inboxTask("Sort receipts", now))
            repository.saveTask(inboxTask("Oil change", now).copy(isInbox = false, date = now.toLocalDate().toString(), startTime = 7.25f))
        }
        startHome()
        awaitOnScreen { node("Sort receipts") != null && node("Oil change") != null }
    }

    /** Saves open inbox tasks titled [ids], in order, starts the program and opens the Inbox tab. */
    private fun openInbox(vararg ids: String) {
        runBlocking { ids.forEachIndexed { index, id -> repository.saveTask(inboxTask(id, DateTime.now(), index)) } }
        startHome()
        click("Inbox")
        awaitOnScreen { ids.all { node(it) != null } }
    }

    /** A long press at [from], moves in ten steps to [to] and the finger lifted there, as real touches. */
    private fun drag(from: Offset, to: Offset) {
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, at: Offset) {
            windowViews().first().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y, 0))
            runFrame()
        }
        touch(MotionEvent.ACTION_DOWN, from)
        // The press is held past the long-press timeout, which runs on the clock and in real time.
        repeat(12) { runFrame(); Thread.sleep(50) }
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, from + (to - from) * (it / 10f)) }
        touch(MotionEvent.ACTION_UP, to)
    }

    private fun stored(id: String) = runBlocking { repository.getTask(id)!! }

    private fun node(text: String): SemanticsNode? = windowViews().flatMap(::semanticsNodes).lastOrNull { it.text() == text }

    private fun center(text: String) = node(text)!!.boundsInWindow.center

    /** The bounds of the row that holds the text: its node or the nearest clickable around it. */
    private fun row(text: String) = generateSequence(node(text)) { it.parent }.first { SemanticsActions.OnClick in it.config }.boundsInWindow

    /** Waits for the text, then clicks its node or the nearest clickable around it. */
    private fun click(text: String) {
        awaitOnScreen { node(text) != null }
        clickNearest(node(text)!!)
    }
}
