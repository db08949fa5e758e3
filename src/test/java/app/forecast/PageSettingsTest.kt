/*
 * Checks the text forms in which the preference store keeps values, using a DataStore built by
 * testPreferenceStore on an IO scope that is cancelled after each test. Values are written through
 * the store's save methods, or through an edit job run directly on its DataStore. They are read
 * back through the observe flows or the raw preferences.
 */
package app.forecast

import androidx.datastore.preferences.core.edit
import app.model.WeekDay
import app.time.DateTimeProvider
import app.timeline.LayoutDefault
import app.timeline.LayoutNone
import app.timeline.LayoutSelected
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PageSettingsTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the others, and
     * cancelling the scope in close stops the store's work.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val store = testPreferenceStore(context, scope)

    @After
    fun close() = scope.cancel()

    @Test
    fun analyticsIdIsWrittenAndObserved() = runBlocking {
        assertEquals("", store.observeAnalyticsId().first())
        // The job is passed as the edit transform, and the observed id comes back upper-cased.
        store.dataStore.edit(UpdateAnalyticsIdJob(store, "3f2504e0-4f89", null))
        assertEquals("3F2504E0-4F89", store.observeAnalyticsId().first())
    }

    @Test
    fun storedFormsOfDatesLayoutsAndSymbols() = runBlocking {
        store.saveCloudTermsDate(DateTime(2024, 3, 5, 9, 0, DateTimeZone.UTC))
        // A date is kept as ISO text in UTC with milliseconds, and saving null stores an empty
        // text.
        assertEquals("2024-03-05T09:00:00.000Z", store.observeCloudTermsDate().first())
        store.saveCloudTermsDate(null)
        assertEquals("", store.observeCloudTermsDate().first())

        // A chosen day is kept as its number (Wednesday as 3), none as 0, and the default reads
        // back as null.
        store.saveTimelineLayout(LayoutSelected(WeekDay.Wednesday))
        assertEquals("3", store.observeTimelineLayout().first())
        store.saveTimelineLayout(LayoutNone)
        assertEquals("0", store.observeTimelineLayout().first())
        store.saveTimelineLayout(LayoutDefault)
        assertNull(store.observeTimelineLayout().first())

        // The repeated c keeps its first place instead of being added again, and adding f to five
        // entries drops the oldest, a.
        listOf("a", "b", "c", "d", "e", "c", "f").forEach { store.addRecentSymbol(it) }
        assertEquals("b,c,d,e,f", store.userPreferences.data.first()[store.recentSymbols])
    }
}
