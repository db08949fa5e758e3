package app.alerts

import k6.CustomTimeAlert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

public class AddTimedAlertJob(
  public val viewModel: AlertsViewModel,
  public val minutes: Int) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    // Works on one snapshot of the list and appends without checking for an entry with the same
    // minutes.
    val list = this@AddTimedAlertJob.viewModel.preferences.observeRecentTimezones().first().toMutableList()
    list.add(CustomTimeAlert(this@AddTimedAlertJob.minutes))
    this@AddTimedAlertJob.viewModel.preferences.saveRecentPaths(list)
  }
}
