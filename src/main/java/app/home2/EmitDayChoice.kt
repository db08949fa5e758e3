package app.home2

import app.week.LayoutSelected
import app.week.WeekDay

/**
 * weekDayViews gets the choice only through the stored timeline layout.
 */
suspend fun emitDayChoice(weekDay: WeekDay, viewModel: HomeViewModel) {
    viewModel.preferences.saveTimelineLayout(LayoutSelected(weekDay))
}
