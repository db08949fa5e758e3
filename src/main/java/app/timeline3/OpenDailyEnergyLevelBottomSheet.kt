/*
 * Task event that opens the daily energy level bottom sheet with picker data.
 */
package app.timeline3

import app.glance.util.TaskEvent

data class OpenDailyEnergyLevelBottomSheet(val data: DailyEnergyLevelPickerData) : TaskEvent()
