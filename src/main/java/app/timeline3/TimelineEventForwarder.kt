/*
 * Exposes UI callbacks as stored lambdas. Each one wraps its argument in the matching action and
 * hands it to the view model's dispatch.
 */
package app.timeline3

class TimelineEventForwarder(private val viewModel: TimelineViewModel) {
    /**
     * The Long is turned into a DateTime by dateTimeOf when the action is handled.
     */
    val onDaySelected: (Long) -> Unit = { p ->
        viewModel.dispatch(SelectDayAction(p))
    }

    val onDayClicked: (TimelineDay) -> Unit = {
        viewModel.dispatch(SelectDay(it))
    }

    val onEnergyLevelClicked: (DailyEnergyLevelPickerData) -> Unit = {
        viewModel.dispatch(ShowDailyEnergyLevelPickerAction(it))
    }

    val onTaskClicked: (TimelineTask) -> Unit = {
        viewModel.dispatch(OpenTaskDetails(it))
    }
}
