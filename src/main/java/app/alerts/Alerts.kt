/*
 * Loaded alerts state: timed selections, all-day hour values and the pro flag.
 */
package app.alerts

import app.alarms.AlarmCoordinates as AiTask

public data class Alerts(
  public val timedTaskAlerts: List<AiTask>,
  public val allDayTaskAlerts: List<Float>,
  public val isPro: Boolean) : AlertsState()
