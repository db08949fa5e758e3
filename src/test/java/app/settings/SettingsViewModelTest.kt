/*
 * Checks that SettingsViewModel's state follows the preference store for the hide-onboarding
 * switch and the notification sound. The store runs on a test scope over the IO dispatcher, which
 * is cancelled after the test. The state is collected throughout, and each change is awaited on
 * the looper, because writes reach the state only through the store's flow.
 */
package app.settings

import app.forecast.testPreferenceStore
import app.awaitLooper
import androidx.datastore.preferences.core.edit
import app.forecast.PreferenceStore
import app.time.DateTimeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val preferences = testPreferenceStore(context, scope)

    @After
    fun close() = scope.cancel()

    @Test
    fun hideOnboardingToggleAndSoundReachTheState() = runBlocking {
        val viewModel = SettingsViewModel(preferences)
        // Before any collection the state holds its initial value, ShowAsInbox.
        assertEquals(ShowAsInbox, viewModel.state.value)
        // A collector keeps the state subscribed so that preference changes reach it.
        scope.launch(Dispatchers.Unconfined) { viewModel.state.collect {} }
        // Loaded with no sound set and the switch off.
        awaitState(viewModel, SettingsLoaded(null, false))

        // The settings switch runs this job (ReferenceDispatcher case 13).
        PreferenceUpdateContinuation(viewModel, true, null).invoke(this)
        // The sound is written straight into the data store, not through the view model, and still
        // reaches the state.
        preferences.userPreferences.edit { it[preferences.notificationSound] = "chime" }
        awaitState(viewModel, SettingsLoaded("chime", true))

        PreferenceUpdateContinuation(viewModel, false, null).invoke(this)
        awaitState(viewModel, SettingsLoaded("chime", false))
    }

    /**
     * Waits for an exact state, showing the current one on timeout.
     */
    private fun awaitState(viewModel: SettingsViewModel, expected: SettingsState) =
        awaitLooper(2000, { viewModel.state.value }) { viewModel.state.value == expected }
}
