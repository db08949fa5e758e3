/*
 * Checks how TaskScheduler.computeDueTime turns a task's start hour and a day string into a
 * DateTime; the start hour is a float in which 0.5 is half an hour. A task without a zone is read
 * in the JVM's default zone, so its time of day follows the device. A task with a zone is fixed as
 * a moment in that zone and returned in the default zone. The tests switch the zone with
 * TimeZone.setDefault, and the zone found at construction is restored after each one.
 */
package app.task2

import app.config.ClockConfig
import app.energy.EnergyLevel
import app.model.ColorPreset
import app.model.PresetColor
import app.model.RecurringType
import app.model.Task
import app.model.TaskMetadata
import app.model.TaskSymbol
import app.model.TaskType
import app.time.DateTimeProvider
import app.tracking.ClockProvider
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import time.DateTimeSource
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class TaskSchedulerTest {

    /**
     * Read when the test instance is built, before any test changes it. Without restoring it,
     * later tests in the same JVM would run in whichever zone a test left behind.
     */
    private val deviceZone = TimeZone.getDefault()
    private val dateTimeProvider = DateTimeProvider(ClockConfig(26), DateTimeSource(RuntimeEnvironment.getApplication()))
    private val scheduler = TaskScheduler(ClockProvider(dateTimeProvider, ClockConfig(26)))

    @After
    fun restoreZone() = TimeZone.setDefault(deviceZone)

    @Test
    fun dueTimeOnADayFollowsTheDeviceZoneOrKeepsTheTaskZone() {
        val berlin = DateTimeZone.forID("Europe/Berlin")
        val newYork = DateTimeZone.forID("America/New_York")
        val local = task(9f, null)
        val tokyo = task(9f, "Asia/Tokyo")

        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        assertEquals(DateTime(2030, 6, 3, 9, 0, berlin), scheduler.computeDueTime(local, "2030-06-03"))
        val tokyoInBerlin = scheduler.computeDueTime(tokyo, "2030-06-03")
        // 9:00 in Tokyo (UTC+9) is 0:00 UTC, which is 2:00 in Berlin under summer time (UTC+2).
        assertEquals(DateTime(2030, 6, 3, 2, 0, berlin), tokyoInBerlin)

        // After the device moves to New York, a task without a zone keeps its time of day, and a
        // task in Tokyo keeps its moment, now read in New York.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        assertEquals(DateTime(2030, 6, 3, 9, 0, newYork), scheduler.computeDueTime(local, "2030-06-03"))
        val tokyoInNewYork = scheduler.computeDueTime(tokyo, "2030-06-03")
        // The same 0:00 UTC moment is 20:00 on the previous evening in New York (UTC-4 in summer);
        // the next line confirms that the instant did not move.
        assertEquals(DateTime(2030, 6, 2, 20, 0, newYork), tokyoInNewYork)
        assertEquals(tokyoInBerlin.millis, tokyoInNewYork.millis)
    }

    @Test
    fun startsOutsideTheDayAndInADaylightSavingGapMoveToARealTime() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        val berlin = DateTimeZone.forID("Europe/Berlin")
        // Hours outside 0 to 24 roll into the neighbouring days: -1 gives 23:00 on the day before,
        // and 25.5 gives 1:30 on the day after.
        assertEquals(DateTime(2030, 6, 2, 23, 0, berlin), scheduler.computeDueTime(task(-1f, null), "2030-06-03"))
        assertEquals(DateTime(2030, 6, 4, 1, 30, berlin), scheduler.computeDueTime(task(25.5f, null), "2030-06-03"))
        // On the spring change day Berlin's clocks jump from 2:00 to 3:00. 2:30 does not exist
        // then, so the expected result is 3:30, one hour later.
        assertEquals(DateTime(2030, 3, 31, 3, 30, berlin), scheduler.computeDueTime(task(2.5f, null), "2030-03-31"))
    }

    /**
     * Builds a one-off Normal task of 30 minutes on the test day, with the given start hour and
     * zone. The constructor is positional, so the argument order has to match Task's parameters.
     */
    private fun task(start: Float, zone: String?) = Task(
        "t", DateTime(2030, 1, 1, 0, 0), null, false, null, "", TaskType.Normal, "Task", TaskSymbol.Default, false, start,
        null, 30, "2030-06-03", false, false, "", PresetColor(ColorPreset.Day), RecurringType.Once, 1, "", "", 0, emptyList(),
        null, false, emptyList(), EnergyLevel.Neutral, zone, null, false, false, null, emptyList(), emptyList(), emptyList(),
        TaskMetadata(),
    )
}
