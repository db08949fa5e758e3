/*
 * Exercises the terms view model against a real preference store under Robolectric. It starts with
 * the analytics terms pending and accepts them. It then writes grace period start times straight
 * into the store and checks which grace period is presented, and finally accepts, refreshes and
 * revokes terms while checking the stored flags and the separate event state. A collector launched
 * on the test's IO scope keeps uiState in use for the whole test. The polling helpers idle the
 * main looper between checks so that work posted to it runs. Each accept or revoke follows a
 * showTerms call that picks the terms it acts on.
 */
package app.terms

import app.forecast.testPreferenceStore
import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.config.ClockConfig
import app.forecast.PreferenceStore
import app.time.DateTimeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import time.DateTimeSource

@RunWith(RobolectricTestRunner::class)
class TermsViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling the others; close
     * cancels the whole scope after each test.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val dateTimeProvider = DateTimeProvider(ClockConfig(26), DateTimeSource(context))
    /**
     * The store shares the test's scope and the same DateTimeProvider as the view model.
     */
    private val preferences = testPreferenceStore(context, scope, dateTimeProvider)

    @After
    fun close() = scope.cancel()

    @Test
    fun termsAreAcceptedAndRevokedAndGracePeriodsGateTheStart() = runBlocking {
        val viewModel = TermsViewModel(preferences, dateTimeProvider)
        // Unconfined runs the collector's start in the calling thread, so uiState already has a
        // subscriber before the first poll.
        scope.launch(Dispatchers.Unconfined) { viewModel.uiState.collect {} }
        // A fresh store holds no analytics answer, so the analytics terms are expected first.
        awaitState(viewModel, TermsUiState.PresentAnalyticsTerms)

        // Analytics terms answered: nothing more to present.
        viewModel.onTermsAccepted()
        awaitState(viewModel, TermsUiState.None)
        assertEquals(true, preferences.observeAnalyticsEnabled().first())

        // A running cloud grace period wins over the AI one.
        preferences.userPreferences.edit {
            // The cloud start (1000) is earlier than the AI start (2000), and both are written in
            // one edit so the view model sees them together.
            it[preferences.cloudTermsGracePeriodStartKey] = 1_000L
            it[preferences.aiTermsGracePeriodStartKey] = 2_000L
        }
        awaitState(viewModel, TermsUiState.PresentGracePeriod(GracePeriodType.CLOUD))

        // Accepting the cloud terms ends their grace period.
        viewModel.showTerms(TermsViewModel.CLOUD_DATA_STORE_NAME)
        viewModel.onTermsAccepted()
        // Once the cloud terms are accepted, only the AI grace period is left to present.
        awaitState(viewModel, TermsUiState.PresentGracePeriod(GracePeriodType.AI))
        assertEquals(true, preferences.cloudTermsAccepted.first())

        // Refreshing the AI terms asks for them again but keeps their grace period; revoking ends
        // it and reports it.
        viewModel.showTerms(TermsViewModel.AI_DATA_STORE_NAME)
        viewModel.onTermsAccepted()
        await { preferences.aiTermsAccepted.first() }
        // Puts the AI start back after the acceptance, so the value read after refreshTerms shows
        // that the refresh leaves it in place.
        preferences.userPreferences.edit { it[preferences.aiTermsGracePeriodStartKey] = 2_000L }
        viewModel.refreshTerms()
        await { !preferences.aiTermsAccepted.first() }
        assertEquals(2_000L, preferences.aiTermsGracePeriodStart.first())
        viewModel.onTermsRevoked()
        awaitState(viewModel, TermsUiState.None)
        // The state field is separate from uiState and is expected to carry the revocation as
        // IntEvent.TermsRevoked.
        await { viewModel.state.value == IntEvent.TermsRevoked }

        // Clears the earlier TermsRevoked event; otherwise the second revocation's await would
        // pass on the stale value.
        viewModel.resetState()
        viewModel.showTerms(TermsViewModel.CLOUD_DATA_STORE_NAME)
        viewModel.revokeTerms()
        await { !preferences.cloudTermsAccepted.first() }
        awaitState(viewModel, TermsUiState.None)
        await { viewModel.state.value == IntEvent.TermsRevoked }
    }

    // Waits inside the test's coroutine, as its conditions suspend: TestGraph's awaitLooper around a nested
    // runBlocking hung or missed the grace period here.
    private suspend fun await(condition: suspend () -> Boolean) {
        // 200 rounds of idle plus a 10 ms sleep, about two seconds, before giving up.
        repeat(200) {
            awaitIdle()
            if (condition()) return
        }
        // The last check is asserted, so a timeout fails the test instead of returning quietly.
        assertEquals(true, condition())
    }

    private fun awaitIdle() {
        // Runs everything queued on Robolectric's paused main looper; the sleep gives work on the
        // IO dispatcher time to land.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    private fun awaitState(viewModel: TermsViewModel, expected: TermsUiState) {
        repeat(200) {
            awaitIdle()
            // Compares with equals, so a freshly built PresentGracePeriod must equal the one the
            // view model holds.
            if (viewModel.uiState.value == expected) return
        }
        assertEquals(expected, viewModel.uiState.value)
    }
}
