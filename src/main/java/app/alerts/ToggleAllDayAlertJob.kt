/*
 * Toggles one all-day alert time: if its float-hour value is stored, it is removed; otherwise it
 * is appended, and the result is saved.
 */
package app.alerts

import app.tasks.toFloatHours
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import org.joda.time.LocalTime

public class ToggleAllDayAlertJob(
  public val viewModel: AlertsViewModel,
  public val time: LocalTime) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    val items = this@ToggleAllDayAlertJob.viewModel.preferences.alarmTimes().first()
    // toFloatHours is recomputed at each use, and matching relies on exact Float equality with the
    // stored values.
    if(!items.contains(this@ToggleAllDayAlertJob.time.toFloatHours())) {
      val list = items.toMutableList()
      list.add(this@ToggleAllDayAlertJob.time.toFloatHours())
      this@ToggleAllDayAlertJob.viewModel.preferences.saveAlarmTimes(list)
    } else {
      // filter drops every equal value, so duplicates left by AddAllDayAlertJob all disappear in
      // one toggle.
      val list = items.filter { it != this@ToggleAllDayAlertJob.time.toFloatHours() }
      this@ToggleAllDayAlertJob.viewModel.preferences.saveAlarmTimes(list)
    }
  }
}
