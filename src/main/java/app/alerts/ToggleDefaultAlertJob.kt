/*
 * Toggles the DefaultAlert entry in the stored alarm selections, removing it when present and
 * inserting it first when absent, then saves.
 */
package app.alerts

import app.alarms.FirstSelection as DefaultAlert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

public class ToggleDefaultAlertJob(
  public val viewModel: AlertsViewModel) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    val items = this@ToggleDefaultAlertJob.viewModel.preferences.alarmSelections().first()
    // Presence is tested with equals, while removal uses an is-check, so every DefaultAlert entry
    // is dropped.
    if(DefaultAlert in items) {
      val default = items.filter { it !is DefaultAlert }
      this@ToggleDefaultAlertJob.viewModel.preferences.saveAlarmSelections(default)
    } else {
      val paths = items.toMutableList()
      // Index 0 puts the default entry ahead of all existing selections.
      paths.add(0, DefaultAlert)
      this@ToggleDefaultAlertJob.viewModel.preferences.saveAlarmSelections(paths)
    }
  }
}
