/*
 * UI event that shows the daily energy level picker with its data.
 */
package app.timeline3

data class ShowDailyEnergyLevelPicker(val data: DailyEnergyLevelPickerData) : UiEvent()
