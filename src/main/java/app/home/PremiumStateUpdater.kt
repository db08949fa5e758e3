/*
 * Sets the view model's premium state to NONE when reset is true. Otherwise it uses the value
 * returned by premiumRepository.p().
 */
package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import paywall.PremiumState

class PremiumStateUpdater(val reset: Boolean, val viewModel: PlannerViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val state: PremiumState
        if (reset != false) {
            state = PremiumState.NONE
        } else {
            state = viewModel.premiumRepository.p()
        }
        // The new state replaces the previous value outright.
        viewModel._premiumState.update { state }
    }
}
