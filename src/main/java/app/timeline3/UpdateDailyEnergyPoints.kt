/*
 * Task event that sets the energy points for one calendar date.
 */
package app.timeline3

import app.glance.util.TaskEvent
import org.joda.time.LocalDate

data class UpdateDailyEnergyPoints(val day: LocalDate, val points: Int) : TaskEvent()
