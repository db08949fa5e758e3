/*
 * Sealed survey display state: Show carries the survey, user id and pro flag, and NoSurvey means
 * nothing is shown.
 */
package app.timeline3

import app.energy.Survey

/**
 * Survey display state.
 */
sealed class SurveyState {
    data class Show(
        val survey: Survey,
        val userId: String,
        val isPro: Boolean
    ) : SurveyState()

    data object NoSurvey : SurveyState()
}
