/*
 * Shows an error snackbar that stays until the user acts, using the message from a shared UI-event
 * state. If the user taps the action, it opens a fixed help web page through an activity intent.
 */
package app.paywall

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState

suspend fun ErrorSnackbarAction(
    messenger: SnackbarHostState,
    actionLabel: String,
    context: Context,
    stateHolder: MutableState<PremiumUiEvent?>,
) {
    // Uses a generic message when the state is null or holds any other event. The state is only
    // read here and is never cleared.
    val message = if (stateHolder.value is PremiumUiEvent.ShowError) {
        (stateHolder.value as PremiumUiEvent.ShowError).message
    } else {
        "unknown error"
    }

    // Suspends until the user taps the action or dismisses the snackbar. With Indefinite duration
    // there is no timeout, and the extra dismiss button gives the user a way out.
    when(messenger.showSnackbar(message, actionLabel,
        withDismissAction = true, duration = SnackbarDuration.Indefinite)) {
        SnackbarResult.ActionPerformed -> {
            val webpage = Uri.parse("https://help.example/")
            val intent = Intent(Intent.ACTION_VIEW, webpage)
            context.startActivity(intent)
        }
        SnackbarResult.Dismissed -> {}
    }
}

/** A one-off event of the paywall that the snackbar shows. */
sealed class PremiumUiEvent {
    class ShowError(val message: String) : PremiumUiEvent()
}
