package app.onboarding2

import app.timeline3.CalendarItem
import app.timeslot.TimeRange
import org.joda.time.LocalTime

/** What the onboarding shows. */
sealed interface OnboardingUiState {
    /**
     * The demo timeline (timeSlots), the proposed day start and end with their formatted slots,
     * the slots to choose from, and whether the user has pro.
     */
    data class Data(
        val isWellnessEnabled: Boolean,
        val timeSlots: List<CalendarItem>,
        val startTime: LocalTime,
        val startTimeString: String,
        val startEndTimeString: String,
        val endTime: LocalTime,
        val endTimeString: String,
        val endEndTimeString: String,
        val slotsInfo: List<TimeRange>,
        val slotStep: Int,
        val useUsageData: Boolean,
    ) : OnboardingUiState
}

/** Until the first state is loaded. */
object OnboardingLoading : OnboardingUiState

/** Loads the onboarding state into the view model. */
internal suspend fun UpdateOnboardingStateEffect(viewModel: OnboardingViewModel) {
    viewModel.mutableState.value = viewModel.loadUiState()
}
