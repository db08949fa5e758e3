/*
 * Shows the survey after a half-second delay when the state is Show, and hides it at once when
 * there is no survey.
 */
package app.timeline3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun delayedVisibilityCoroutine(isVisible: MutableState<Boolean>, uiStateFlow: MutableState<SurveyState>) {
    when (uiStateFlow.value) {
        is SurveyState.Show -> {
            delay(500)
            isVisible.value = true
        }

        is SurveyState.NoSurvey -> {
            isVisible.value = false
        }
    }
}
