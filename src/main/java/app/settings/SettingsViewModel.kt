/*
 * Combines the notification-sound flow, the hide-onboarding flow and ChangeTimeRange(3, null) into
 * state. State starts as ShowAsInbox and keeps its upstream running in viewModelScope for 5000 ms
 * after the last subscriber leaves.
 */
package app.settings

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.forecast.PreferenceStore

class SettingsViewModel(
    val preferences: PreferenceStore,
) : ViewModel() {

    val state = combine(
        preferences.observeNotificationSound(),
        preferences.observeHideOnboarding(),
        ChangeTimeRange(3, null)
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        ShowAsInbox
    )
}
