/*
 * Reloads the time slots of an onboarding state that has already loaded: ScheduleTimeUpdater,
 * given the key and forceRefresh flag, runs on the config dispatcher, and its result replaces
 * timeSlots in a copy of the Data state.
 */
package app.onboarding2

import app.onboarding3.ScheduleTimeUpdater
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class LoadStateLambda(
    private val owner: OnboardingViewModel,
    private val key: String,
    private val forceRefresh: Boolean,
) {
    suspend operator fun invoke() {
        val vm = owner
        // Any state other than Data, such as the initial loading state, is left as it is.
        if (vm.mutableState.value is OnboardingUiState.Data) {
            vm.mutableState.update {
                // Each attempt rereads the current state and reloads the time slots
                val data = vm.mutableState.value as OnboardingUiState.Data
                data.copy(
                    timeSlots = withContext(vm.config.dispatcher) {
                        ScheduleTimeUpdater(forceRefresh, vm.config, key).update()
                    }
                )
            }
        }
    }
}
