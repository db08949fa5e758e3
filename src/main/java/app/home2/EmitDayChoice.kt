/*
 * Stores the chosen week day as a LayoutSelected timeline layout in the view model's preferences.
 */
package app.home2

import app.timeline.LayoutSelected
import app.model.WeekDay

suspend fun emitDayChoice(weekDay: WeekDay, viewModel: HomeViewModel) {
    viewModel.preferences.saveTimelineLayout(LayoutSelected(weekDay))
}
