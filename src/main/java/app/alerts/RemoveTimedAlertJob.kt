/*
 * Removes a custom timed alert whose offset equals the given minutes from the stored selections,
 * saving only when one was found.
 */
package app.alerts

import app.alarms.OffsetSelection as CustomTimeAlert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

public class RemoveTimedAlertJob(
  public val viewModel: AlertsViewModel,
  public val minutes: Int) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    val items = this@RemoveTimedAlertJob.viewModel.preferences.alarmSelections().first()
    // Entries of other types fail the safe cast and compare null to minutes, so they never match;
    // only the first matching entry is removed and any duplicate stays.
    val default = items.firstOrNull{
      (it as? CustomTimeAlert)?.offset == this@RemoveTimedAlertJob.minutes }
    if(default != null) {
      val paths = items.toMutableList()
      paths.remove(default)
      this@RemoveTimedAlertJob.viewModel.preferences.saveAlarmSelections(paths)
    }
  }
}
