/*
 * Renders the inbox through AppHelpers.renderTaskScreen in a Robolectric ComponentActivity, on the
 * database and view model of an InboxFixture, and drives it through semantics nodes. nodes
 * collects the nodes of every window, so dialogs and sheets are found too. row and click find a
 * node by its text, walk up its parents to the nearest one with an OnClick action and invoke that
 * lambda directly. Editor requests land in opened, and the drag test reads the handler and bounds
 * that the screen publishes into dataStore.
 */
package app.tasks

import app.freshComposeDispatcher
import app.semanticsNodes
import app.text
import app.windowViews
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.data.TaskDataStore
import app.energy.EnergyLevel
import app.model.Subtask
import app.navigation.EditorMode
import app.navigation.EditorScreenBundle
import app.task.DragState
import app.home.HomeTab
import app.ui.HomeAddButton
import org.joda.time.DateTime
import app.tracking.DropSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InboxScreenTest {

    private val inbox = InboxFixture()
    private val viewModel = inbox.viewModel
    /**
     * The screen fills this with its drag handler, the list's bounds and each row's bounds by task
     * id; only the drag test reads it.
     */
    private val dataStore = TaskDataStore()
    private val dragState = mutableStateOf(DragState())
    /**
     * Every EditorScreenBundle the screen asks to open, in order.
     */
    private val opened = mutableListOf<EditorScreenBundle>()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).also { freshComposeDispatcher() }.setup().get()

    @After
    fun close() = inbox.close()

    /**
     * The editor callback appends to opened; the last lambda does nothing.
     */
    private fun show() = activity.setContent {
        AppHelpers.renderTaskScreen(Modifier, viewModel, W.f_2(false), dragState, dataStore, { opened += it }, {})
    }

    @Test
    fun rowsShowTheTasksAndTheirCheckBoxesCompleteThem() {
        // walk lasts 45 minutes and has two subtasks, of which only s1 carries a completion time,
        // so its row is expected to show "1/2". read is saved completed, so the completed section
        // appears.
        inbox.save(inbox.task("walk", order = 0, minutes = 45, energy = EnergyLevel.Light), Subtask("s1", "walk", "shoes", 0, inbox.now, inbox.now), Subtask("s2", "walk", "keys", 1, inbox.now))
        inbox.save(inbox.task("read", order = 1).copy(completedAt = inbox.now))
        show()
        inbox.await { "walk" in texts() && "read" in texts() }
        assertTrue(texts().containsAll(listOf("45 min", "1/2", "2", string(app.R.string.inbox_completed))))
        // The check box is the row's child with a toggleable state; clicking it is expected to
        // write a completion time to the stored task.
        click(row("walk").children.first { SemanticsProperties.ToggleableState in it.config })
        inbox.await { inbox.stored("walk").completedAt != null }
    }

    @Test
    fun detailsHideAndDeleteAfterAsking() {
        listOf("walk", "read").forEachIndexed { index, id -> inbox.save(inbox.task(id, order = index)) }
        show()
        inbox.await { "walk" in texts() }
        // Opening the row shows the details with a hide action.
        click(row("walk"))
        inbox.await { string(app.R.string.inbox_hide) in texts() }
        click(string(app.R.string.inbox_hide))
        inbox.await { string(app.R.string.inbox_hide_question) in texts() }
        // The confirm button has the same label as the action that opened the question;
        // click(String) takes the last matching node, which is the dialog's.
        click(string(app.R.string.inbox_hide))
        inbox.await { inbox.stored("walk").isArchived }

        click(row("read"))
        inbox.await { string(app.R.string.inbox_delete) in texts() }
        click(string(app.R.string.inbox_delete))
        inbox.await { string(app.R.string.inbox_delete_question) in texts() }
        click(string(app.R.string.inbox_delete))
        inbox.await { inbox.stored("read").isDeleted }
    }

    @Test
    fun emptyInboxOpensTheEditorForAnInboxTask() {
        show()
        inbox.await { string(app.R.string.inbox_add_task) in texts() }
        click(string(app.R.string.inbox_add_task))
        // The empty state's button asks for a new task in inbox mode, tagged INBOX_EMPTY, on the
        // fixture's day.
        assertEquals(listOf(EditorScreenBundle(null, EditorMode.INBOX, DropSource.INBOX_EMPTY, inbox.day)), opened)
    }

    @Test
    fun theHomeAddButtonOpensTheEditorForAnInboxTaskOnTheInboxTabOnly() {
        val tab = mutableStateOf(HomeTab.TIMELINE)
        // The day passed here differs from the fixture's, so the assertion below shows that the
        // bundle takes its day from this state.
        activity.setContent { HomeAddButton(tab.value, { opened += it as EditorScreenBundle }, mutableStateOf(DateTime(2027, 1, 20, 0, 0))) }
        inbox.settle()
        // settle rather than await, because waiting for something to stay absent would pass at
        // once.
        assertTrue(addButtons().isEmpty())
        tab.value = HomeTab.INBOX
        inbox.await { addButtons().isNotEmpty() }
        // The add button is found by its content description, and the click goes to its nearest
        // clickable parent.
        click(generateSequence(addButtons().single()) { it.parent }.first { SemanticsActions.OnClick in it.config })
        assertEquals(listOf(EditorScreenBundle(null, EditorMode.INBOX, DropSource.INBOX_ADD, "2027-01-20")), opened)
    }

    /**
     * Matches when the description contains the add label, not only when it equals it.
     */
    private fun addButtons() = nodes().filter { string(app.R.string.inbox_add_task) in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    @Test
    fun draggingNearTheBottomEdgeScrollsTheListAndACancelPutsTheTaskBack() {
        (0 until 30).forEach { inbox.save(inbox.task("t$it", order = it)) }
        // Thirty rows are more than the list shows, so it has room to scroll.
        show()
        // Waits until the screen has published its drag handler and t0's bounds.
        inbox.await { dataStore.stateFlow.value != null && dataStore.rowBounds["t0"] != null }
        val drag = dataStore.stateFlow.value!!
        val list = dataStore.listBounds.value
        val start = dataStore.rowBounds.getValue("t0")
        // The drag starts with a long press at t0's centre.
        drag.onLongPress(start.center)
        // 20 pixels above the list's bottom edge, where dragging is expected to scroll the list.
        val edge = Offset(list.center.x, list.bottom - 20f)
        // The pointer change, the offset from the press point and the absolute position all
        // describe the move to that point.
        drag.onDragChange(change(edge), edge - start.center, edge)
        // Passes once t0's row has moved up or left the composition; either one means the list
        // scrolled.
        inbox.await { dataStore.rowBounds["t0"].let { it == null || it.top < start.top } }
        // A cancelled drag refreshes the lists: the task is back in its place.
        drag.onCancel()
        inbox.await { viewModel.inboxTasks.value.map { it.id }.take(2) == listOf("t0", "t1") }
    }

    /**
     * Pointer 0 at uptime 0, pressed now and before, with its consumed flag false.
     */
    private fun change(position: Offset) =
        PointerInputChange(PointerId(0L), 0L, position, true, 0L, position, true, false)

    private fun string(id: Int) = activity.getString(id)

    /** Every semantics node on screen, in the activity and in its dialogs and sheets. */
    private fun nodes() = windowViews().flatMap(::semanticsNodes)

    private fun texts() = nodes().mapNotNull { it.text() }

    /** The clickable row that shows [title]. */
    private fun row(title: String): SemanticsNode =
        generateSequence(nodes().first { it.text() == title }) { it.parent }.first { SemanticsActions.OnClick in it.config }

    /**
     * Takes the last node with the text, which is the dialog's when a dialog covers the screen;
     * row instead starts from the first match.
     */
    private fun click(text: String) =
        click(generateSequence(nodes().last { it.text() == text }) { it.parent }.first { SemanticsActions.OnClick in it.config })

    private fun click(node: SemanticsNode) {
        // Throws if the node's OnClick carries no action.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
