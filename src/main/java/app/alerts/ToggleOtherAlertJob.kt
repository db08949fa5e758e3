/*
 * Toggles the IconUpdated entry in the stored alarm selections: it is removed if present,
 * otherwise put at the front, then the list is saved.
 */
package app.alerts

import app.alarms.SecondSelection as IconUpdated
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

public class ToggleOtherAlertJob(
  public val viewModel: AlertsViewModel) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    val items = this@ToggleOtherAlertJob.viewModel.preferences.alarmSelections().first()
    // The in-check uses equals, but the filter removes by type, so all IconUpdated entries go
    // together.
    if(IconUpdated in items) {
      val default = items.filter { it !is IconUpdated }
      this@ToggleOtherAlertJob.viewModel.preferences.saveAlarmSelections(default)
    } else {
      val paths = items.toMutableList()
      // It is placed before existing entries, including a leading DefaultAlert if one is stored.
      paths.add(0, IconUpdated)
      this@ToggleOtherAlertJob.viewModel.preferences.saveAlarmSelections(paths)
    }
  }
}
