/*
 * Holds one day's energy figures and the callback that updates them.
 */
package app.timeline3

data class DailyEnergyLevelPickerData(val day: String, val dayFormat: String, val dailyEnergyPoints: Int, val tasksEnergyPoints: Int, val updateEnergyPoints: (String, Int) -> Unit)
