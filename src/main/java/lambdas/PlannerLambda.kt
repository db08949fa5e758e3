package lambdas

import app.home.PlannerViewModel

/** The home view model's snapshot reads; kind 4 is the selected day. */
class PlannerLambda(private val viewModel: PlannerViewModel, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> viewModel.selectedDayStore.currentDay()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
