/*
 * Checks that DateTimeProvider formats times by the device's 12/24-hour setting, written through
 * Robolectric's Settings.System, and that it parses day keys and recognises today.
 */
package app.time

import android.provider.Settings
import app.config.ClockConfig
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import time.DateTimeSource

@RunWith(RobolectricTestRunner::class)
class DateTimeProviderTest {

    private val context = RuntimeEnvironment.getApplication()
    private val provider = DateTimeProvider(ClockConfig(26), DateTimeSource(context))

    @Test
    fun timesFollowTheDeviceClockSettingAndDayKeysParse() {
        // The setting is switched between calls, so the test expects it to be read on each
        // formatTime call.
        Settings.System.putString(context.contentResolver, Settings.System.TIME_12_24, "12")
        assertEquals("9:05 PM", provider.formatTime(LocalTime(21, 5)))
        Settings.System.putString(context.contentResolver, Settings.System.TIME_12_24, "24")
        assertEquals("21:05", provider.formatTime(LocalTime(21, 5)))
        // The second argument is a day offset and shows as a " +1" suffix; in 24-hour form 00:30
        // keeps its leading zero.
        assertEquals("00:30 +1", provider.formatTime(LocalTime(0, 30), 1))

        val zone = DateTimeZone.getDefault()
        // A day key parses to midnight at the start of that day, in the zone that now uses.
        assertEquals(DateTime(2024, 3, 5, 0, 0, provider.now(null).zone), provider.parse("2024-03-05"))
        assertTrue(provider.isToday(provider.now(zone)))
        assertFalse(provider.isToday(provider.now(zone).minusDays(1)))
    }
}
