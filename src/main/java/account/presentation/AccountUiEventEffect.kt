/*
 * Turns the current sign-in state into one-off UI effects: snackbars for messages or errors,
 * clearing the entered code, and moving focus. accountUiEventEffect suspends while a snackbar is
 * shown, so it must run in a coroutine and does not return until the message goes away;
 * launchStateAction starts a separate coroutine around a call on its argument.
 */
package account.presentation

import V.Q4_2
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import V.c

internal suspend fun accountUiEventEffect(
    uiState: AccountUiState,
    focusManager: FocusManager,
    snackbarHostState: SnackbarHostState,
    onSnackbarDismissed: () -> Unit,
    codeState: MutableState<String>,
    focusRequester: FocusRequester,
) {
    when (uiState) {
        is InitialSetup -> {
            // Focus is cleared first so no text field holds it while the message shows. With
            // Indefinite duration showSnackbar returns only after a dismissal, and if the
            // coroutine is cancelled first it throws instead, so onSnackbarDismissed is not
            // called.
            if (uiState.message != null) {
                focusManager.clearFocus()

                val result = snackbarHostState.showSnackbar(
                    message = uiState.message,
                    actionLabel = null,
                    withDismissAction = true,
                    duration = SnackbarDuration.Indefinite,
                )

                if (result == SnackbarResult.Dismissed) onSnackbarDismissed()
            }
        }

        is RequestCode -> {
            // When clearCode is false the field keeps its text, so an entered "1234" survives;
            // this runs before any snackbar is shown.
            codeState.value = if (uiState.clearCode) "" else codeState.value
            if (uiState.message != null) {
                focusManager.clearFocus()

                val result = snackbarHostState.showSnackbar(
                    message = uiState.message,
                    actionLabel = null,
                    withDismissAction = true,
                    duration = SnackbarDuration.Indefinite,
                )

                if (result == SnackbarResult.Dismissed) onSnackbarDismissed()
            } else {
                // With no message the code field takes focus, and focusRequester must already be
                // attached to a composable or requestFocus throws.
                focusRequester.requestFocus()
            }
        }

        is AccountUiState.ValidSession -> {
            if (uiState.error != null) {
                focusManager.clearFocus()

                val result = snackbarHostState.showSnackbar(
                    message = uiState.error,
                    actionLabel = null,
                    withDismissAction = true,
                    duration = SnackbarDuration.Indefinite,
                )

                if (result == SnackbarResult.Dismissed) onSnackbarDismissed()
            }
        }

        // LongEvent triggers no effect.
        LongEvent -> Unit
    }
}

/**
 * Returns the launched Job so the caller can cancel or join it.
 */
internal fun CoroutineScope.launchStateAction(state: Q4_2): Job = launch {
    state.c()
}
