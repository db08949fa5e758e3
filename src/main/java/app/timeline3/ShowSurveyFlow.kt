package app.timeline3

import app.energy.Survey
import kotlinx.coroutines.flow.first

/**
 * Builds the survey state from the survey visibility flag and the survey.
 */
class ShowSurveyFlow(
    private val viewModel: TimelineViewModel
) {
    /**
     * Settings sync and the user id lookup run even when shouldShow is false.
     */
    suspend operator fun invoke(shouldShow: Boolean, survey: Survey): SurveyState {
        val isPro = viewModel.settingsProvider.sync()
        // first() suspends until userId emits, and a null id becomes "invalid".
        val userId = viewModel.preferences.observeAnalyticsId().first().ifEmpty { null } ?: "invalid"

        return if (shouldShow) {
            SurveyState.Show(survey, userId, isPro)
        } else SurveyState.NoSurvey
    }
}
