/*
 * Exercises the task repository against an in-memory Room database: tasks, subtasks and reminders
 * are saved by separate calls and read back by id, by day, for the inbox and by week. The task
 * helper fixes every field but id, date, inbox flag, recurrence, subtasks and reminders, so
 * comparing whole Task values checks that the stored children are joined back onto the task. The
 * recurring test adds occurrences and subtask completions to repeating tasks and checks which days
 * show them and what completion state each day carries.
 */
package app.flow

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.energy.EnergyLevel
import app.model.AlertType
import app.model.ColorPreset
import app.model.OccurrenceMetadata
import app.model.PresetColor
import app.model.RecurringType
import app.model.Subtask
import app.model.SubtaskCompletion
import app.model.Task
import app.model.TaskAlert
import app.model.TaskMetadata
import app.model.TaskOccurrence
import app.model.TaskSymbol
import app.model.TaskType
import app.model.WeekDay
import com.obvanex.database.StructuredDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskRepositoryTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own empty database, and
     * close releases it afterwards.
     */
    private val database = Room.inMemoryDatabaseBuilder(
        RuntimeEnvironment.getApplication(),
        StructuredDatabase::class.java,
    ).build()

    private val repository =
        TaskRepository(database.sessionDao(), null, null, null, Dispatchers.Default, Dispatchers.IO)

    /**
     * One fixed UTC instant serves for every timestamp, so saved and read-back values compare
     * equal.
     */
    private val now = DateTime(2024, 5, 6, 8, 0, DateTimeZone.UTC)

    @After
    fun close() = database.close()

    @Test
    fun taskWithSubtasksAndRemindersIsReadBackByDay() = runBlocking {
        // s2 is the completed subtask with both timestamps set; after it is deleted, only s1 must
        // remain.
        val subtasks = listOf(
            Subtask("s1", "t1", "Pack", 0, now, null, null, false),
            Subtask("s2", "t1", "Leave", 1, now, now, now, true),
        )
        val reminders = listOf(
            TaskAlert("a1", "t1", AlertType.Offset, 15, null),
            TaskAlert("a2", "t1", AlertType.Time, null, LocalTime(7, 30)),
        )
        val trip = task("t1", "2024-05-06", subtasks = subtasks, reminders = reminders)
        // The equality check on getTask below expects the repository to attach the separately
        // saved subtasks and reminders to this task.
        repository.saveTask(trip)
        subtasks.forEach { repository.saveSubtask(it) }
        reminders.forEach { repository.saveReminder(it) }
        repository.saveTask(task("t2", "2024-05-07"))
        // Inbox tasks have an empty date, so no day query can match them.
        repository.saveTask(task("t3", "", isInbox = true))
        repository.saveTask(task("t4", "", isInbox = true))

        assertEquals(listOf(trip), repository.observeTasksOn("2024-05-06").first())
        assertEquals(trip, repository.getTask("t1"))
        // The ids are given in the wanted order, which reverses the save order; the inbox query
        // must return them that way.
        repository.updateOrder(listOf("t4", "t3"))
        assertEquals(listOf("t4", "t3"), repository.observeInboxTasks().first().map { it.id })
        // A week query for 2024-05-08 must return the tasks dated 2024-05-06 and 2024-05-07 and
        // neither inbox task.
        assertEquals(listOf("t1", "t2"), repository.observeWeekTasks("2024-05-08").first().map { it.id })

        repository.deleteSubtask("s2")
        repository.deleteReminders("t1")
        // With s2 and all of t1's reminders removed, the task must otherwise be unchanged.
        assertEquals(trip.copy(subtasks = subtasks.take(1), reminders = emptyList()), repository.getTask("t1"))

        repository.deleteTask("t1")
        assertNull(repository.getTask("t1"))
        // Deleting the task must also clear it from the day query.
        assertTrue(repository.observeTasksOn("2024-05-06").first().isEmpty())
    }

    @Test
    fun recurringTaskShowsItsOccurrenceWithSubtaskCompletion() = runBlocking {
        val subtask = Subtask("s1", "r1", "Stretch", 0, now, null, null, false)
        // Daily from 2024-05-01, so this task shows on both 2024-05-06 and 2024-05-07.
        val daily = task("r1", "2024-05-01", recurrence = RecurringType.Daily, subtasks = listOf(subtask))
        repository.saveTask(daily)
        repository.saveSubtask(subtask)
        // Completion c1 links subtask s1 to occurrence o1, which is saved next for task r1 on
        // 2024-05-06.
        val completion = SubtaskCompletion("c1", "s1", "o1", now, now, now, false)
        repository.saveSubtaskCompletion(completion)
        val occurrence = TaskOccurrence(
            "o1", now, now, "", "", false, "r1", "2024-05-06", 3, false, null, now, emptyList(), OccurrenceMetadata(),
        )
        repository.saveOccurrence(occurrence)

        // On the occurrence's day, the repeating task carries that day as its date and the
        // occurrence's completion time, and the completion appears on both its subtask and its
        // occurrence.
        val onDay = repository.observeTasksOn("2024-05-06").first().single()
        assertEquals("2024-05-06", onDay.date)
        assertEquals(now, onDay.completedAt)
        assertEquals(now, onDay.subtasks.single().completedAt)
        assertEquals(listOf(occurrence.copy(subtaskCompletions = listOf(completion))), onDay.occurrences)
        assertEquals(occurrence.copy(subtaskCompletions = listOf(completion)), repository.observeOccurrence("r1", "2024-05-06").first())

        // Every second week on Monday and Friday from 2024-05-06 to 2024-05-20: 05-06 and 05-10
        // fall in the first week, 05-13 and 05-17 in the skipped week, 05-20 in the third, and
        // 05-24 lies past the end date.
        val weekly = task("r2", "2024-05-06", recurrence = RecurringType.Weekly).copy(
            recurrenceInterval = 2,
            recurrenceWeekDays = listOf(WeekDay.Monday, WeekDay.Friday),
            recurrenceEndDate = "2024-05-20",
        )
        repository.saveTask(weekly)
        assertEquals(
            listOf("2024-05-06", "2024-05-10", "2024-05-20"),
            listOf("2024-05-06", "2024-05-10", "2024-05-13", "2024-05-17", "2024-05-20", "2024-05-24")
                .filter { day -> repository.observeTasksOn(day).first().any { it.id == "r2" } },
        )

        // 2024-05-07 has no occurrence, so neither the task nor its subtask shows a completion
        // there.
        val nextDay = repository.observeTasksOn("2024-05-07").first().single()
        assertNull(nextDay.completedAt)
        assertNull(nextDay.subtasks.single().completedAt)

        // Saving the same occurrence id again, now marked skipped, must hide the task on that day.
        repository.saveOccurrence(occurrence.copy(isSkipped = true))
        assertTrue(repository.observeTasksOn("2024-05-06").first().none { it.id == "r1" })
    }

    /**
     * Every other field is fixed and all timestamps are now, so two calls with the same arguments
     * give equal tasks.
     */
    private fun task(
        id: String,
        date: String,
        isInbox: Boolean = false,
        recurrence: RecurringType = RecurringType.Once,
        subtasks: List<Subtask> = emptyList(),
        reminders: List<TaskAlert> = emptyList(),
    ) = Task(
        id, now, null, false, null, "", TaskType.Normal, "Task $id", TaskSymbol("sun.max", "sunny"), false, 9.5f, null,
        30, date, isInbox, false, "", PresetColor(ColorPreset.Day), recurrence, 1, "", "", 0, listOf(WeekDay.Monday), null,
        false, reminders, EnergyLevel.Light, null, null, false, false, null, subtasks, emptyList(), listOf("x"),
        TaskMetadata(mapOf("k" to "v")),
    )
}
