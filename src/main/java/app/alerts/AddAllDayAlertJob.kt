/*
 * Appends one all-day alert time to the stored alarm times, converting the given time to float
 * hours before saving the whole list back.
 */
package app.alerts

import app.tasks.toFloatHours
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import org.joda.time.LocalTime

public class AddAllDayAlertJob(
  public val viewModel: AlertsViewModel,
  public val time: LocalTime) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    // first() takes one snapshot and stops collecting; a value already in the list is appended
    // again, not skipped.
    val list = this@AddAllDayAlertJob.viewModel.preferences.alarmTimes().first().toMutableList()
    list.add(this@AddAllDayAlertJob.time.toFloatHours())
    this@AddAllDayAlertJob.viewModel.preferences.saveAlarmTimes(list)
  }
}
