/*
 * Drives the terms screen from a selected terms name held in snapshot state and from a flow of
 * stored preferences. The preference flow picks which prompt, if any, to show. The name tells the
 * accept, refresh and revoke actions which preference to write. Each action launches in the
 * view-model scope, and revokes emit a one-shot TermsRevoked event that the screen clears with
 * resetState.
 */
package app.terms

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.time.DateTimeProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.forecast.PreferenceStore
import app.forecast.Permission
import androidx.datastore.preferences.core.edit

class TermsViewModel(
    private val preferences: PreferenceStore,
    private val dateTimeProvider: DateTimeProvider,
) : ViewModel() {

    /**
     * Starts at the analytics name; because it is snapshot state, each showTerms change also
     * re-runs the uiState mapping.
     */
    private val dataStore = mutableStateOf(DATA_STORE_NAME)

    /**
     * Inputs keep their listed order, so index 1 is analytics acceptance, index 3 the cloud grace
     * start and index 5 the AI grace start. Sharing stops 5 seconds after the last collector
     * leaves, and None is shown until the first combined value arrives.
     */
    val uiState: StateFlow<TermsUiState> =
        combine<Any, TermsUiState>(
            snapshotFlow { dataStore.value },
            preferences.analyticsTermsAccepted,
            preferences.cloudTermsAccepted,
            preferences.cloudTermsGracePeriodStart,
            preferences.aiTermsAccepted,
            preferences.aiTermsGracePeriodStart,
            preferences.crashLogsEnabled,
        ) { values ->
            val analyticsAccepted = values[1] as Boolean
            val cloudTermsGracePeriodStart = values[3] as Long
            val aiTermsGracePeriodStart = values[5] as Long

            // Order sets priority: with analytics accepted and both grace starts at 0, the cloud
            // prompt wins, and the AI prompt shows only once the cloud start is -1 or lower.
            when {
                !analyticsAccepted -> TermsUiState.PresentAnalyticsTerms

                cloudTermsGracePeriodStart > -1 -> {
                    TermsUiState.PresentGracePeriod(GracePeriodType.CLOUD)
                }

                aiTermsGracePeriodStart > -1 -> {
                    TermsUiState.PresentGracePeriod(GracePeriodType.AI)
                }

                else -> TermsUiState.None
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = TermsUiState.None,
        )

    /**
     * Stays at TermsRevoked until resetState runs, so a second revoke without a reset emits
     * nothing new, because a StateFlow drops equal values.
     */
    private val _state =
        MutableStateFlow<IntEvent>(IntEvent.None)
    val state: StateFlow<IntEvent> = _state

    /**
     * Clears acceptance of the chosen cloud or AI terms without emitting any event; the analytics
     * name does nothing here.
     */
    fun refreshTerms() {
        viewModelScope.launch {
            when (
                dataStore.value
            ) {
                CLOUD_DATA_STORE_NAME -> {
                    preferences.setCloudPrivacyPolicyAccepted(false, emptyState = false)
                }

                AI_DATA_STORE_NAME -> {
                    preferences.setAiScreeningTermsAccepted(accepted = false, loading = false)
                }
            }
        }
    }

    fun revokeTerms() {
        viewModelScope.launch {
            when (
                dataStore.value
            ) {
                CLOUD_DATA_STORE_NAME -> {
                    preferences.revokeCloudTerms()
                    _state.update { IntEvent.TermsRevoked }
                }

                AI_DATA_STORE_NAME -> {
                    preferences.setAiScreeningTermsAccepted(accepted = false)
                    _state.update { IntEvent.TermsRevoked }
                }

                else -> {}
            }
        }
    }

    fun resetState() {
        _state.update {
            IntEvent.None
        }
    }

    /** Chooses the terms the actions below work on: the analytics, cloud or AI terms. */
    fun showTerms(name: String) {
        dataStore.value = name
    }

    /** Accepts the chosen terms; for the analytics terms, analytics are turned on. */
    fun onTermsAccepted(): Job =
        viewModelScope.launch {
            // Every name other than the two constants turns analytics on.
            when (dataStore.value) {
                CLOUD_DATA_STORE_NAME -> preferences.setCloudPrivacyPolicyAccepted(true)
                AI_DATA_STORE_NAME -> preferences.setAiScreeningTermsAccepted(accepted = true)
                else -> preferences.userPreferences.edit { it[preferences.enableAnalytics] = true }
            }
        }

    /** Revokes the chosen terms (TermsRevoked once stored); for the analytics terms, analytics are turned off. */
    fun onTermsRevoked() {
        // Only the analytics name is handled here; revokeTerms ignores any name other than the
        // cloud and AI constants.
        if (dataStore.value == DATA_STORE_NAME) {
            viewModelScope.launch {
                preferences.userPreferences.edit { it[preferences.enableAnalytics] = false }
                _state.update { IntEvent.TermsRevoked }
            }
        } else {
            revokeTerms()
        }
    }

    fun onPopupChecked(checked: Boolean) {
        viewModelScope.launch { preferences.userPreferences.edit { it[preferences.isPopupPermissionEnabled] = checked } }
    }

    fun onSurveyChecked(checked: Boolean) {
        viewModelScope.launch { preferences.userPreferences.edit { it[preferences.isSurveyPermissionEnabled] = checked } }
    }

    fun onShareAiDataPermissionChanged(permission: Permission) {
        viewModelScope.launch { preferences.savePermission(permission) }
    }

    companion object {
        const val DATA_STORE_NAME = "main"
        const val AI_DATA_STORE_NAME = "ai_terms"
        const val CLOUD_DATA_STORE_NAME = "cloud_terms"
    }
}
