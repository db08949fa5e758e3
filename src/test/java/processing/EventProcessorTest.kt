/*
 * Tests that the event processor turns saved tasks and their reminders into AlarmManager alarms
 * and stored notification rows, checked through Robolectric's shadow alarm manager. One TestGraph
 * supplies the context, preferences, repository, notifications DAO and processor, so they all
 * share the same state. Before each test the clock is fixed at Monday 8:00 UTC; after it, the
 * clock is released and the graph closed. Each test builds tasks with task(), stores them with
 * save() and only then calls rescheduleReminders, so the processor reads what is already stored.
 */
package processing

import app.TestGraph
import android.app.AlarmManager
import app.energy.EnergyLevel
import app.model.AlertType
import app.model.ColorPreset
import app.model.PresetColor
import app.model.RecurringType
import app.model.Task
import app.model.TaskAlert
import app.model.TaskMetadata
import app.model.TaskSymbol
import app.model.TaskType
import kotlinx.coroutines.runBlocking
import notifications.NotificationsDao
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class EventProcessorTest {

    private val graph = TestGraph()
    private val context = graph.context
    private val preferences = graph.preferences
    private val repository = graph.repository
    private val notifications = graph.notifications
    private val processor = graph.processor
    /**
     * Shadow of the context's AlarmManager, whose scheduledAlarms lists every alarm the processor
     * has set.
     */
    private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))

    /** Monday 2024-05-06, 8:00 in UTC, the device's zone here. */
    private val now = DateTime(2024, 5, 6, 8, 0, DateTimeZone.UTC)

    @Before
    fun fixClock() {
        // With the default zone set to UTC, reminder times of day land on the same millis as the
        // UTC-based now.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        // Joda's DateTime.now() now returns 8:00, so times such as 7:00 or 6:00 today count as
        // past.
        DateTimeUtils.setCurrentMillisFixed(now.millis)
    }

    @After
    fun close() {
        DateTimeUtils.setCurrentMillisSystem()
        // Closes the graph that this test instance built.
        graph.close()
    }

    @Test
    fun savedTaskWithReminderGetsAnAlarmAtItsTime() = runBlocking {
        // Exact alarms are allowed here, so a window of WINDOW_EXACT is expected; the second test
        // denies them and expects WINDOW_HEURISTIC.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // An Offset of 15 on a task starting at 9:30 should fire at 9:15, which is the value
        // asserted below.
        save(task("t1", reminders = listOf(TaskAlert("a1", "t1", AlertType.Offset, 15, null))))
        processor.rescheduleReminders()

        // single() fails unless exactly one alarm was set.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(now.withTime(9, 15, 0, 0).millis, alarm.triggerAtMs)
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarm.windowLengthMs)
        // The PendingIntent's saved intent carries the task's id, name and day as extras.
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals("t1", intent.getStringExtra("TASK_ID"))
        assertEquals("Task t1", intent.getStringExtra("TASK_NAME"))
        assertEquals("2024-05-06", intent.getStringExtra("TASK_DAY"))
        val stored = notifications.getNotifications().single()
        // The stored row's id equals the alarm intent's action, which ties each row to its alarm.
        assertEquals(listOf(intent.action, "offset", NotificationsDao.SCHEDULED), listOf(stored.id, stored.type, stored.status))

        // Cancelling a task's reminders must remove both its alarm and its stored row.
        processor.cancelReminders("t1")
        assertEquals(0, alarms.scheduledAlarms.size)
        assertEquals(0, notifications.getNotifications().size)
    }

    @Test
    fun defaultsNoneCompletedAndPastRemindersDecideTheAlarms() = runBlocking {
        // No reminders of its own: the defaults of timed tasks, at the start and 10 minutes before it.
        preferences.saveAlarmSelections(app.alarms.AlarmCoordinates.parse("start,10"))
        // A 9:30 task with the defaults start and 10 should get 9:30 and 9:20.
        save(task("timed"))
        // All-day tasks get the default times of day; 7:00 is already past.
        preferences.saveAlarmTimes(listOf(7.0f, 12.5f))
        // The 12.5f default is read as 12:30, the only time left for this task.
        save(task("allday", isAllDay = true))
        // A reminder of type None yields no alarm, even though the task has a reminder of its own.
        save(task("none", reminders = listOf(TaskAlert("n", "none", AlertType.None, null, null))))
        // A completed task is expected to get no alarm.
        save(task("done").copy(completedAt = now))
        // The End reminder fires at the task's end: tomorrow at 9:30 plus 30 minutes gives 10:00.
        save(task("tomorrow", date = "2024-05-07", reminders = listOf(TaskAlert("e", "tomorrow", AlertType.End, null, null))))
        // The expected set holds no alarm for this task, which is two days ahead.
        save(task("later", date = "2024-05-08"))
        // A Time reminder at 6:00 today is already past at 8:00, so it is dropped.
        save(task("time", reminders = listOf(TaskAlert("c", "time", AlertType.Time, null, LocalTime(6, 0)))))
        // With exact alarms denied, every alarm is expected to use the heuristic window.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)

        processor.rescheduleReminders()
        // Scheduling again replaces the alarms instead of adding to them.
        processor.rescheduleReminders()

        // Pairs each alarm's TASK_ID with its trigger time, so alarms can be compared regardless
        // of order.
        val scheduled = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent.getStringExtra("TASK_ID") to it.triggerAtMs }
        assertEquals(
            setOf(
                "timed" to now.withTime(9, 30, 0, 0).millis,
                "timed" to now.withTime(9, 20, 0, 0).millis,
                "allday" to now.withTime(12, 30, 0, 0).millis,
                "tomorrow" to now.plusDays(1).withTime(10, 0, 0, 0).millis,
            ),
            scheduled.toSet(),
        )
        // The list also has size 4, which shows that the second reschedule left no duplicates that
        // the set would hide.
        assertEquals(4, scheduled.size)
        assertEquals(setOf(ShadowAlarmManager.WINDOW_HEURISTIC), alarms.scheduledAlarms.map { it.windowLengthMs }.toSet())
        // One notification row is expected per alarm.
        assertEquals(4, notifications.getNotifications().size)
    }

    /** Saves the task with its reminders, as the editor does. */
    private suspend fun save(task: Task) {
        // The task is stored before its reminders.
        repository.saveTask(task)
        task.reminders.forEach { repository.saveReminder(it) }
    }

    /**
     * Builds a task where only the id, day, all-day flag and reminders vary. The expected alarms
     * read the 9.5f argument as a 9:30 start and the 30 as a 30-minute length.
     */
    private fun task(
        id: String,
        date: String = "2024-05-06",
        isAllDay: Boolean = false,
        reminders: List<TaskAlert> = emptyList(),
    ) = Task(
        id, now, null, false, null, "", TaskType.Normal, "Task $id", TaskSymbol("sun.max", "sunny"), true, 9.5f, null,
        30, date, false, isAllDay, "", PresetColor(ColorPreset.Day), RecurringType.Once, 1, "", "", 0, emptyList(), null,
        false, reminders, EnergyLevel.Light, null, null, false, false, null, emptyList(), emptyList(), emptyList(),
        TaskMetadata(emptyMap()),
    )
}
