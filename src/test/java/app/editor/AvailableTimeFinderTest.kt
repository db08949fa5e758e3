/*
 * Tests AvailableTimeFinder, OccurrenceResolver and the hour-to-time helpers under Robolectric,
 * with an in-memory Room database. Tasks are saved through the same TaskRepository the finder
 * reads, so the free-time test checks what the finder sees in storage. The recurrence test calls
 * the resolver directly, and that same resolver is the one the finder is built with. The database
 * is closed after each test, so no rows carry over between tests.
 */
package app.editor

import androidx.room.Room
import app.config.ClockConfig
import app.energy.EnergyLevel
import app.flow.TaskRepository
import app.model.ColorPreset
import app.model.PresetColor
import app.model.RecurringType
import app.model.Task
import app.model.TaskMetadata
import app.model.TaskSymbol
import app.model.TaskType
import app.subscription.OccurrenceResolver
import app.task2.TaskScheduler
import app.tasks.floatToLocalTime
import app.tasks.roundToInterval
import app.time.DateTimeProvider
import app.tracking.ClockProvider
import com.obvanex.database.StructuredDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import time.DateTimeSource

@RunWith(RobolectricTestRunner::class)
class AvailableTimeFinderTest {

    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, StructuredDatabase::class.java).build()
    /**
     * The repository reads and writes the in-memory database's session DAO. Three of its
     * dependencies are passed as null.
     */
    private val repository = TaskRepository(database.sessionDao(), null, null, null, Dispatchers.Default, Dispatchers.IO)
    private val dateTimeProvider = DateTimeProvider(ClockConfig(26), DateTimeSource(context))
    private val resolver = OccurrenceResolver(Dispatchers.Default)
    /**
     * The finder is wired from the repository, the resolver tested below, the date-time provider
     * and a TaskScheduler over a ClockProvider, so free time reflects both stored tasks and the
     * occurrences of recurring ones.
     */
    private val finder = AvailableTimeFinder(
        repository, resolver, dateTimeProvider, TaskScheduler(ClockProvider(dateTimeProvider, ClockConfig(26))),
    )

    @After
    fun close() = database.close()

    @Test
    fun firstFreeStartOnADayFitsTheDurationBetweenItsTasks() = runBlocking {
        val day = "2030-06-03"
        // Times are float hours, so 9f with 60 minutes holds 9:00 to 10:00. The daily lunch
        // starting 2030-06-01 falls on the 3rd at 12:00 to 13:00, and the task dated the 4th is on
        // another day. That leaves 10:00 to 12:00, which is 120 minutes, as the first gap.
        repository.saveTask(task("morning", day, 9f, 60))
        repository.saveTask(task("lunch", "2030-06-01", 12f, 60, RecurringType.Daily))
        repository.saveTask(task("done", day, 10.5f, 30).copy(completedAt = DateTime(2030, 6, 3, 10, 0)))
        repository.saveTask(task("holiday", day, 10f, 30).copy(isAllDay = true))
        repository.saveTask(task("other day", "2030-06-04", 10f, 30))

        // 10:00 to 12:00 is free: the done and all-day tasks take no time, the daily lunch blocks 12:00.
        assertEquals(LocalTime(10, 0), finder.findFreeTime(day, 60))
        // Two and a half hours only fit after the last task of the day.
        assertEquals(LocalTime(13, 0), finder.findFreeTime(day, 150))
    }

    @Test
    fun recurrenceFallsOnItsDaysBetweenStartAndEnd() {
        // 2030-06-03 is a Monday. With interval 2 and days 0 and 2, the 5th (Wednesday) and the
        // 17th (Monday two weeks on) occur. The 12th falls in the skipped week, the 17th is cut
        // off by an end date of the 16th, and the 1st is before the start. An empty end string
        // means no end.
        val weekly = { day: String, end: String -> resolver.occursOn(RecurringType.Weekly, "2030-06-03", day, end, 2, listOf(0, 2)) }
        assertTrue(weekly("2030-06-05", ""))
        assertFalse(weekly("2030-06-12", ""))
        assertTrue(weekly("2030-06-17", ""))
        assertFalse(weekly("2030-06-17", "2030-06-16"))
        assertFalse(weekly("2030-06-01", ""))
        // A monthly series from 31 January lands on 31 March but not on 28 February, so a short
        // month is skipped rather than clamped to its last day.
        assertTrue(resolver.occursOn(RecurringType.Monthly, "2030-01-31", "2030-03-31", "", 1, emptyList()))
        assertFalse(resolver.occursOn(RecurringType.Monthly, "2030-01-31", "2030-02-28", "", 1, emptyList()))
        // Every third day from the 3rd gives the 6th, 9th and so on, so the 6th occurs and the 5th
        // does not.
        assertTrue(resolver.occursOn(RecurringType.Daily, "2030-06-03", "2030-06-06", "", 3, emptyList()))
        assertFalse(resolver.occursOn(RecurringType.Daily, "2030-06-03", "2030-06-05", "", 3, emptyList()))
    }

    @Test
    fun hoursBecomeTimesOfDayRoundedUpToQuarters() {
        // Hours outside 0 to 24 wrap around the day: -0.25 gives 23:45 and 25.5 gives 1:30. The
        // value 9.999 is rounded up to 10:00.
        assertEquals(LocalTime(23, 45), floatToLocalTime(-0.25f))
        assertEquals(LocalTime(1, 30), floatToLocalTime(25.5f))
        assertEquals(LocalTime(10, 0), floatToLocalTime(9.999f))
        assertEquals(LocalTime(10, 15), roundToInterval(LocalTime(10, 7), 15))
        assertEquals(LocalTime(10, 15), roundToInterval(LocalTime(10, 15), 15))
        // Rounding 23:50 up would reach midnight, so the result stops at 23:59 instead.
        assertEquals(LocalTime(23, 59), roundToInterval(LocalTime(23, 50), 15))
    }

    /**
     * Only the id, which is also the title, the date, the start hour, the duration and the
     * recurrence vary between tasks. Every other positional field is a fixed default.
     */
    private fun task(id: String, date: String, start: Float, minutes: Int, recurrence: RecurringType = RecurringType.Once) =
        Task(
            id, DateTime(2030, 1, 1, 0, 0), null, false, null, "", TaskType.Normal, id, TaskSymbol.Default, false, start,
            null, minutes, date, false, false, "", PresetColor(ColorPreset.Day), recurrence, 1, "", "", 0, emptyList(), null,
            false, emptyList(), EnergyLevel.Neutral, null, null, false, false, null, emptyList(), emptyList(), emptyList(),
            TaskMetadata(),
        )
}
