package account.presentation

import app.auth.AuthManager
import app.auth.SyncStatus
import app.time.DateTimeProvider
import io.github.jan.supabase.auth.status.SessionStatus
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/** The signed-in e-mail of a session status, null without a session. */
fun AuthManager.sessionEmail(status: SessionStatus): String? =
    (status as? SessionStatus.Authenticated)?.session?.user?.let { it.email ?: it.id }

/** The "last synced" text: the day and time of the last finished sync, empty before one. */
fun DateTimeProvider.formatLastSynced(status: SyncStatus, now: DateTime): String = when (status) {
    is SyncStatus.Synced -> if (isToday(status.at.withZone(now.zone))) formatTime(status.at.withZone(now.zone))
        else formatDate(status.at.withZone(now.zone)) + " " + formatTime(status.at.withZone(now.zone))
    else -> ""
}

/** Sends a one-time code to [email]; the state shows loading until the request ends (SubmitStateJob). */
fun AccountViewModel.requestCodeForEmail(email: String) {
    uiState.update { state ->
        when (state) {
            is InitialSetup -> state.copy(isLoading = true)
            is RequestCode -> state.copy(isLoading = true)
            is ValidSession -> state.copy(isLoading = true)
            LongEvent -> InitialSetup(isLoading = true)
        }
    }
    viewModelScope.launch { SubmitStateJob(this@requestCodeForEmail, email).run() }
}

/** Verifies the code sent to [email] (SubmitCredentialsJob); a valid code signs the user in. */
fun AccountViewModel.verifyCode(email: String, code: String) {
    uiState.update { state -> if (state is RequestCode) state.copy(isLoading = true) else state }
    viewModelScope.launch { SubmitCredentialsJob(this@verifyCode, email, code).run() }
}

/** Syncs now. */
fun AccountViewModel.start() {
    viewModelScope.launch { RefreshSessionJob(this@start).run() }
}

/** Hides the message the snackbar showed. */
fun AccountViewModel.resetErrorMessage() {
    uiState.update { state ->
        when (state) {
            is InitialSetup -> state.copy(isError = false, message = null)
            is RequestCode -> state.copy(isError = false, message = null)
            is ValidSession -> state.copy(message = null)
            LongEvent -> state
        }
    }
}

/**
 * The cloud sync switch: sync goes on only once the cloud terms are accepted, otherwise the terms
 * open instead; turning it off needs no terms.
 */
fun AccountViewModel.toggleSync(enabled: Boolean, navigateToCloudTerms: () -> Unit) {
    viewModelScope.launch {
        if (enabled && !syncManager.settings.cloudTermsAccepted.first()) navigateToCloudTerms() else onSyncToggled(enabled)
    }
}

/** Signs out on this device; sync stops with the session and the screen returns to the e-mail entry. */
fun AccountViewModel.signOut() {
    viewModelScope.launch {
        syncManager.disable()
        authManager.signOut()
        uiState.value = InitialSetup()
    }
}

/** Deletes the account with its cloud data, then signs out. */
fun AccountViewModel.deleteAccount() {
    viewModelScope.launch {
        if (authManager.deleteAccount()) {
            syncManager.disable()
            authManager.signOut()
            uiState.value = InitialSetup()
        }
    }
}
