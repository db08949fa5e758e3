/*
 * Checks that SettingsCollector turns stored preferences into a map of analytics user properties,
 * first on a fresh store and then after writes. The store is built on the Robolectric application
 * and writes through an IO scope that close() cancels after each test. The test reads the
 * defaults, then writes alarm selections, alarm times, a timeline layout and raw keys, and reads
 * the map again.
 */
package app.tracking

import app.forecast.testPreferenceStore
import androidx.datastore.preferences.core.edit
import app.alarms.FirstSelection
import app.alarms.OffsetSelection
import app.forecast.PreferenceStore
import app.model.WeekDay
import app.time.DateTimeProvider
import app.timeline.LayoutNone
import app.timeline.LayoutSelected
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsCollectorTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the whole scope the store
     * runs on.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val preferences = testPreferenceStore(context, scope)

    @After
    fun close() = scope.cancel()

    @Test
    fun settingsBecomeTheAnalyticsUserProperties() = runBlocking {
        val collector = SettingsCollector(preferences)
        val defaults = collector.loadSettings()
        assertEquals(false, defaults["is_pro"])
        assertEquals("none", defaults["settings_notifications_sound"])
        assertEquals(0, defaults["settings_first_weekday"])
        assertEquals(true, defaults["settings_popups_enabled"])
        assertEquals("supabase", defaults["sync_engine"])

        // The output order is not always the save order: selections keep theirs
        // (OffsetSelection(30), FirstSelection become "30", "start"), but times 18.5 and 9 come
        // back as "9.0", "18.5", and presets "45,15" come back as "15;45".
        preferences.saveAlarmSelections(listOf(OffsetSelection(30), FirstSelection))
        preferences.saveAlarmTimes(listOf(18.5f, 9f))
        preferences.saveTimelineLayout(LayoutSelected(WeekDay.Wednesday))
        // Keys with no save helper are written straight through the DataStore edit block, using
        // the key objects the store exposes.
        preferences.userPreferences.edit {
            it[preferences.appStructuredCachedPro] = true
            it[preferences.notificationSound] = "chime"
            it[preferences.isSurveyPermissionEnabled] = false
            it[preferences.durationPresets] = "45,15"
        }
        val changed = collector.loadSettings()
        assertEquals(true, changed["is_pro"])
        assertEquals("chime", changed["settings_notifications_sound"])
        assertEquals(listOf("30", "start"), changed["settings_notifications_timed_defaults"])
        assertEquals(listOf("9.0", "18.5"), changed["settings_notifications_all_day_defaults"])
        assertEquals("15;45", changed["settings_duration_presets"])
        // A layout with Wednesday selected reports 3 as the first weekday.
        assertEquals(3, changed["settings_first_weekday"])
        assertEquals(false, changed["settings_surveys_enabled"])

        // A fresh store reports 0 for the first weekday, but an explicitly saved LayoutNone
        // removes the key, so the two cases are reported differently.
        preferences.saveTimelineLayout(LayoutNone)
        assertEquals(null, collector.loadSettings()["settings_first_weekday"])
    }
}
