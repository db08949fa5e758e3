/*
 * Exposes the alerts screen state as a StateFlow that merges pro status with the stored timed
 * selections and all-day times. The job classes reach preferences through this view model to write
 * their changes.
 */
package app.alerts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.time.DateTimeProvider
import app.forecast.PreferenceStore
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.subscription.SubscriptionManager

public class AlertsViewModel(
  public final val preferences: PreferenceStore,
  premiumSubscriptionManager: SubscriptionManager,
  public final val dateTimeProvider: DateTimeProvider) : ViewModel() {
  /**
   * combine emits only after all three sources have emitted once, so AlertsLoading is the value
   * until then; upstream collection stops 5000 ms after the last subscriber leaves.
   */
  public final val alerts: StateFlow<AlertsState> =
      combine(premiumSubscriptionManager.proState, this@AlertsViewModel.preferences.alarmSelections(),
      this@AlertsViewModel.preferences.alarmTimes()) { isPro, timedTaskAlerts, allDayTaskAlerts ->
    Alerts(timedTaskAlerts, allDayTaskAlerts, isPro.isPro) }.stateIn(viewModelScope,
      SharingStarted.WhileSubscribed(5000), AlertsLoading)
}
