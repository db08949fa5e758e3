package app.terms

import app.forecast.testPreferenceStore
import app.awaitLooper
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
import time.DateTimeSource

@RunWith(RobolectricTestRunner::class)
class TermsViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val dateTimeProvider = DateTimeProvider(ClockConfig(26), DateTimeSource(context))
    private val preferences = testPreferenceStore(context, scope, dateTimeProvider)

    @After
    fun close() = scope.cancel()

    @Test
    fun termsAreAcceptedAndRevokedAndGracePeriodsGateTheStart() = runBlocking {
        val viewModel = TermsViewModel(preferences, dateTimeProvider)
        scope.launch(Dispatchers.Unconfined) { viewModel.uiState.collect {} }
        awaitState(viewModel, TermsUiState.PresentAnalyticsTerms)

        // Analytics terms answered: nothing more to present.
        viewModel.onTermsAccepted()
        awaitState(viewModel, TermsUiState.None)
        assertEquals(true, preferences.observeAnalyticsEnabled().first())

        // A running cloud grace period wins over the AI one.
        preferences.userPreferences.edit {
            it[preferences.cloudTermsGracePeriodStartKey] = 1_000L
            it[preferences.aiTermsGracePeriodStartKey] = 2_000L
        }
        awaitState(viewModel, TermsUiState.PresentGracePeriod(GracePeriodType.CLOUD))

        // Accepting the cloud terms ends their grace period.
        viewModel.showTerms(TermsViewModel.CLOUD_DATA_STORE_NAME)
        viewModel.onTermsAccepted()
        awaitState(viewModel, TermsUiState.PresentGracePeriod(GracePeriodType.AI))
        assertEquals(true, preferences.cloudTermsAccepted.first())

        // Refreshing the AI terms asks for them again but keeps their grace period; revoking ends
        // it and reports it.
        viewModel.showTerms(TermsViewModel.AI_DATA_STORE_NAME)
        viewModel.onTermsAccepted()
        await { preferences.aiTermsAccepted.first() }
        preferences.userPreferences.edit { it[preferences.aiTermsGracePeriodStartKey] = 2_000L }
        viewModel.refreshTerms()
        await { !preferences.aiTermsAccepted.first() }
        assertEquals(2_000L, preferences.aiTermsGracePeriodStart.first())
        viewModel.onTermsRevoked()
        awaitState(viewModel, TermsUiState.None)
        await { viewModel.state.value == IntEvent.TermsRevoked }

        viewModel.resetState()
        viewModel.showTerms(TermsViewModel.CLOUD_DATA_STORE_NAME)
        viewModel.revokeTerms()
        await { !preferences.cloudTermsAccepted.first() }
        awaitState(viewModel, TermsUiState.None)
        await { viewModel.state.value == IntEvent.TermsRevoked }
    }

    private fun await(condition: suspend () -> Boolean) = awaitLooper(2000) { runBlocking { condition() } }

    private fun awaitState(viewModel: TermsViewModel, expected: TermsUiState) =
        awaitLooper(2000, { viewModel.uiState.value }) { viewModel.uiState.value == expected }
}
