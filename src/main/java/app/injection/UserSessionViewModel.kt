/*
 * View model that exposes the settings appearance and two task lists as state flows, and keeps the
 * RevenueCat login synced with the analytics id. The settings flow combines three preferences and
 * runs DistinctIdIdentifier on every change, which also identifies the user with PostHog. Clearing
 * the view model cancels the sync manager's scope.
 */
package app.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.PostHogIntegration
import app.flow.TaskRepository
import app.forecast.PreferenceStore
import app.screens.calendar.toDateKey
import app.screens.calendar.toLocalDate
import app.sync.SyncManager
import app.time.DateTimeProvider
import io.sentry.android.core.internal.gestures.g_2
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class UserSessionViewModel(
    preferences: PreferenceStore,
    taskRepository: TaskRepository,
    dateTimeProvider: DateTimeProvider,
    val syncManager: SyncManager,
    val analytics: PostHogIntegration,
    val logger: g_2
) : ViewModel() {

    /**
     * Each emission of any of the three preferences reruns identification and rebuilds the state.
     * AppearanceLoading is shown until the first value, and upstream stays active five seconds
     * after the last subscriber leaves.
     */
    val settingsState: StateFlow<DeleteTask> = combine(
        preferences.observeThemeColor(),
        preferences.observeDarkThemeConfig(),
        preferences.observeAnalyticsId()
    ) { storedDistinctId, storedAnonymousId, distinctId ->
        DistinctIdIdentifier(storedDistinctId, storedAnonymousId, distinctId, this@UserSessionViewModel).run()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), AppearanceLoading)
    /**
     * The day key is computed once, when the view model is built.
     */
    val profileState = taskRepository.observeTasksOn(toDateKey(toLocalDate(dateTimeProvider.now(null))))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    val flagsState = taskRepository.observeTasks()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())


    init {
        launchPreferencesSync(preferences)
    }

    private fun launchPreferencesSync(preferences: PreferenceStore) {
        val sync = PreferencesLoginSync(
            preferences = preferences,
            viewModel = this
        )
        // The sync runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch { sync.run() }
    }

    override fun onCleared() {
        super.onCleared()
        // Failures while cancelling are logged rather than thrown, so they do not escape
        // onCleared.
        try {
            syncManager.scope.cancel()
        } catch (e: Exception) {
            logger.c("Error closing sync manager", e)
        }
    }
}
