/*
 * Holds the account screen's state: the sign-in step, that step merged with the live session email
 * and the sync preference, whether all terms are recorded, sync status and a last-synced label.
 * Each derived flow is shared through stateIn in viewModelScope and stops its upstream five
 * seconds after its last collector leaves. currentTime is refreshed on each sync status emission,
 * and lastSyncedAt reformats whenever that time or the status changes. Construction starts the
 * sync manager, and onSyncToggled enables or disables sync, marking a valid session as loading
 * while enabling runs.
 */
package account.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthManager
import app.auth.SyncManager
import app.auth.SyncStatus
import app.injection.SyncConfig as TaskRepository
import app.forecast.PreferenceStore
import app.time.DateTimeProvider
import app.ui.navigation.AccountNavigationEventHolder
import io.github.jan.supabase.auth.auth
import io.sentry.android.core.internal.gestures.g_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AccountViewModel(
    val syncManager: SyncManager,
    val authManager: AuthManager,
    private val taskRepository: TaskRepository?,
    private val dateTimeProvider: DateTimeProvider,
    private val accountNavigationEventHolder: AccountNavigationEventHolder,
    private val gestureTracker: g_2?,
    preferences: PreferenceStore,
) : ViewModel() {

    /**
     * This onEach runs only once a collector subscribes, which is after construction, so
     * currentTime declared below is already set; writing it makes lastSyncedAt recompute.
     */
    val syncStatus = syncManager.syncing
        .onEach { currentTime.value = dateTimeProvider.now(null) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SyncStatus.Idle)
    private val _uiState = MutableStateFlow<AccountUiState>(AccountUiState.InitialSetup)

    /** The step of the sign-in the user is on; the jobs of the screen move it on. */
    val uiState: MutableStateFlow<AccountUiState> get() = _uiState

    val accountUiState = combine(
        _uiState,
        authManager.client.auth.sessionStatus.map { status -> authManager.sessionEmail(status) },
        preferences.syncEnabled,
    ) { state, email, syncEnabled ->
        state.withSession(email, syncEnabled)
    }.distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), AccountUiState.InitialSetup)

    /**
     * True only when all three keys hold a value; the stored values themselves are not inspected,
     * so any value present for the permission counts.
     */
    val termsAccepted = combine(
        preferences.userPreferences.data.map { it[preferences.cloudTermsAcceptedDate] },
        preferences.userPreferences.data.map { it[preferences.aiTermsAcceptedDate] },
        preferences.userPreferences.data.map { it[preferences.shareAiDataPermission] },
    ) { cloudDate, aiDate, aiPermission ->
        cloudDate != null && aiDate != null && aiPermission != null
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    val currentTime = mutableStateOf(dateTimeProvider.now(null))

    /**
     * snapshotFlow turns the Compose state into a flow, so each currentTime write, as well as each
     * status, reformats the label; until the first emission the label is empty.
     */
    val lastSyncedAt = combine(snapshotFlow { currentTime.value }, syncManager.syncing) { now, status ->
        dateTimeProvider.formatLastSynced(status, now)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), "")

    init {
        viewModelScope.launch { syncManager.start() }
    }

    fun onSyncToggled(enabled: Boolean) {
        if (enabled) {
            if (_uiState.value is AccountUiState.ValidSession) {
                _uiState.update { state ->
                    (state as AccountUiState.ValidSession).copy(isLoading = true)
                }
            }
            viewModelScope.launch {
                syncManager.enable()
            }.invokeOnCompletion {
                _uiState.update { state ->
                    if (state is AccountUiState.ValidSession) state.copy(isLoading = false) else state
                }
            }
        } else {
            viewModelScope.launch {
                syncManager.disable()
            }
        }
    }
}
