/*
 * Appends a custom timed alert built from the given minutes to the stored alarm selections, then
 * saves the whole list back.
 */
package app.alerts

import app.alarms.OffsetSelection as CustomTimeAlert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

public class AddTimedAlertJob(
  public val viewModel: AlertsViewModel,
  public val minutes: Int) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    // The list is read once with first(), and the new entry goes at the end even if the same
    // offset already exists.
    val list = this@AddTimedAlertJob.viewModel.preferences.alarmSelections().first().toMutableList()
    list.add(CustomTimeAlert(this@AddTimedAlertJob.minutes))
    this@AddTimedAlertJob.viewModel.preferences.saveAlarmSelections(list)
  }
}
