/*
 * Drives TaskInboxViewModel directly on an InboxFixture. Each test saves tasks to the repository
 * and waits with awaitLists until the open and completed lists hold the expected ids in order. It
 * then dispatches actions or calls the dialog callbacks and checks the stored tasks, the state
 * flows and the analytics events. The expected orders follow sortOrder, and archived, deleted and
 * non-inbox tasks are expected to stay out of both lists.
 */
package app.tasks

import app.energy.EnergyLevel
import app.model.RecurringType
import app.model.Subtask
import app.model.TaskAnswer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskInboxViewModelTest {

    private val inbox = InboxFixture()
    private val viewModel = inbox.viewModel
    private val repository = inbox.repository
    private val day = inbox.day
    private val now = inbox.now
    private val events = inbox.events

    @After
    fun close() = inbox.close()

    @Test
    fun listsOpenThenCompletedInboxTasksWithTheirRows() {
        // Expected after a, whose order of 1000 is lower; its note, energy and duration are
        // checked on its row below.
        inbox.save(inbox.task("b", order = 2000, energy = EnergyLevel.High, minutes = 45).copy(notes = "bring keys"))
        inbox.save(inbox.task("a", order = 1000), Subtask("s1", "a", "one", 0, now, now), Subtask("s2", "a", "two", 1, now))
        // Completed, so it goes to the second list even though its order is the lowest.
        inbox.save(inbox.task("done", order = 500).copy(completedAt = now))
        inbox.save(inbox.task("hidden").copy(isArchived = true))
        inbox.save(inbox.task("gone").copy(isDeleted = true))
        // Planned on the day and out of the inbox, so it is in neither list.
        inbox.save(inbox.task("planned").copy(isInbox = false, date = day))

        inbox.awaitLists(listOf("a", "b"), listOf("done"))
        val b = inbox.rows().getValue("b")
        assertEquals(listOf("bring keys", "6", "45 min"), listOf(b.note, b.energyMonitor.energyPoints, "${b.duration} min"))
        assertTrue(b.energyMonitor.isEnabled)
        // s1 carries a completion time and s2 does not, so the row's subtasks read true, then
        // false.
        assertEquals(listOf(true, false), inbox.rows().getValue("a").subtasks.map { it.isCompleted })
        // The title is the fixture's selected day string.
        assertEquals(day, viewModel.combinedState.value.title)
    }

    @Test
    fun emptyInboxShowsTheEmptyState() {
        inbox.await { viewModel.combinedState.value is EmptyTaskList }
        assertEquals(day, viewModel.combinedState.value.title)
    }

    @Test
    fun completesAndReopensATask() {
        inbox.save(inbox.task("a"))
        inbox.awaitLists(listOf("a"), emptyList())
        // true completes the task, which is expected to move from the open list to the completed
        // one.
        viewModel.dispatchAction(CompleteTask("a", true))
        inbox.awaitLists(emptyList(), listOf("a"))
        assertNotNull(inbox.stored("a").completedAt)
        // The row callback with false reopens the task and clears its completion time.
        TaskCallbackLambda(viewModel)(inbox.rows().getValue("a"), false)
        inbox.awaitLists(listOf("a"), emptyList())
        assertNull(inbox.stored("a").completedAt)
    }

    @Test
    fun completesASubtask() {
        inbox.save(inbox.task("a"), Subtask("s1", "a", "one", 0, now))
        inbox.awaitLists(listOf("a"), emptyList())
        // The subtask is taken from the row, as the action works on the row's view of it.
        viewModel.dispatchAction(CompleteSubtask(inbox.rows().getValue("a").subtasks.single(), true))
        inbox.await { inbox.rows()["a"]?.subtasks?.single()?.isCompleted == true }
        assertNotNull(inbox.stored("a").subtasks.single().completedAt)
    }

    @Test
    fun deletesHidesAndArchivesFromTheDialogsAndTheOptions() {
        listOf("a", "b", "c").forEachIndexed { index, id -> inbox.save(inbox.task(id, order = index)) }
        inbox.awaitLists(listOf("a", "b", "c"), emptyList())
        // TaskAnswer.All deletes a, and HideTask archives b.
        viewModel.dispatchAction(DeleteTask("a", TaskAnswer.All))
        viewModel.dispatchAction(HideTask(inbox.rows().getValue("b")))
        inbox.awaitLists(listOf("c"), emptyList())
        assertTrue(inbox.stored("a").isDeleted)
        assertTrue(inbox.stored("b").isArchived)

        // The options dialog takes the task as ResultMapper resolves it; the state then becomes a
        // TaskOptionsDialog whose content holds the callbacks.
        viewModel.showTaskOptions(ResultMapper(inbox.preferences, 0).resolve(inbox.stored("c")))
        val options = (viewModel.stateFlow.value as TaskOptionsDialog).content
        options.onArchive()
        // Deleting a reports no event, so two events mean both b and c have been reported.
        inbox.await { events.size == 2 && viewModel.combinedState.value is EmptyTaskList }
        assertTrue(inbox.stored("c").isArchived)
        // Hiding b and archiving c each report the task leaving the inbox.
        assertEquals(listOf("task_inbox", "task_inbox"), events.map { it.name })
        options.onClose()
        // Closing the options resets the dialog state to DialogClosed.
        assertEquals(DialogClosed, viewModel.stateFlow.value)
    }

    @Test
    fun movesATaskToTheSelectedDayIntoAFreeSlot() {
        // morning holds 9:00 to 10:00 and lunch holds 12:00 to 13:00 on the selected day.
        inbox.save(inbox.task("morning", minutes = 60).copy(isInbox = false, date = day, startTime = 9f))
        inbox.save(inbox.task("lunch", minutes = 60).copy(isInbox = false, date = day, startTime = 12f))
        inbox.save(inbox.task("a", minutes = 60))
        inbox.awaitLists(listOf("a"), emptyList())
        // The last flag, set to true here, sends a to the selected day.
        viewModel.dispatchAction(ReorderTask("a", false, true))
        inbox.await { viewModel.combinedState.value is EmptyTaskList }
        val moved = inbox.stored("a")
        // The first free hour after the 9:00 to 10:00 block is 10:00, so a is planned there with
        // startTime 10.0 and leaves the inbox.
        assertEquals(listOf(day, "10.0", "false"), listOf(moved.date, moved.startTime.toString(), moved.isInbox.toString()))
    }

    @Test
    fun reordersWhereThePlaceholderWasDropped() {
        listOf("a", "b", "c").forEachIndexed { index, id -> inbox.save(inbox.task(id, order = index)) }
        inbox.save(inbox.task("done", order = 9).copy(completedAt = now))
        inbox.awaitLists(listOf("a", "b", "c"), listOf("done"))
        // Each call moves the first id to where the second is; the first call, with c on itself,
        // starts the drag.
        val move = InboxDragMove(viewModel)
        move("c", "c")
        move("c", "a")
        // c leaves its place, and a placeholder takes the spot a held, with a and b shifting down.
        assertEquals(listOf("PLACEHOLDER_ID", "a", "b"), viewModel.inboxTasks.value.map { it.id })
        viewModel.dispatchAction(ReorderTask("c", false, false))
        inbox.awaitLists(listOf("c", "a", "b"), listOf("done"))
        // Dropping renumbers the open list in steps of 1000 from 1000, so c, a and b get 1000,
        // 2000 and 3000.
        assertEquals(listOf(1000, 2000, 3000), listOf("c", "a", "b").map { inbox.stored(it).sortOrder })

        // Dropped among the completed tasks, a task is completed there.
        move("a", "a")
        move("a", "done")
        viewModel.dispatchAction(ReorderTask("a", false, false))
        // a ends up after done in the completed list.
        inbox.awaitLists(listOf("c", "b"), listOf("done", "a"))
        assertNotNull(inbox.stored("a").completedAt)
    }

    @Test
    fun pressOrMoveOpensTheDialogOfTheTask() {
        inbox.save(inbox.task("plain", order = 0))
        inbox.save(inbox.task("steps", order = 1), Subtask("s1", "steps", "one", 0, now))
        inbox.save(inbox.task("daily", order = 2).copy(recurrence = RecurringType.Daily, recurrenceStartDate = day))
        inbox.awaitLists(listOf("plain", "steps", "daily"), emptyList())

        viewModel.dispatchAction(OpenTaskDetails(inbox.rows().getValue("plain")))
        // A plain task opens the result dialog with its id and title.
        inbox.await { viewModel.stateFlow.value == TaskResultDialog(TaskResult("plain", "plain", false)) }
        viewModel.dispatchAction(OpenTaskDetails(inbox.rows().getValue("steps")))
        // A task with subtasks opens HasSubtasksDialog instead.
        inbox.await { viewModel.stateFlow.value == HasSubtasksDialog }

        // A recurring task is not reordered at once; the view model asks first with
        // RecurringTaskDialog.
        viewModel.dispatchAction(ReorderTask("daily", false, false))
        inbox.await { viewModel.stateFlow.value == RecurringTaskDialog("daily") }
        // The answer closes the dialog, and the test expects the series to have exactly one
        // occurrence, now completed.
        viewModel.dispatchAction(MoveRecurringTask("daily", true))
        inbox.await { viewModel.stateFlow.value == DialogClosed }
        assertNotNull(runBlocking { repository.observeOccurrences("daily").first() }.single().completedAt)
    }
}
