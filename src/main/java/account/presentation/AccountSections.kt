package account.presentation

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.auth.SyncStatus
import kotlinx.coroutines.CoroutineScope

// The sections of the account list, in AccountScreenContent's order. The e-mail and code steps show
// before a session; the sync, account and sign-out rows once signed in.

private val sectionPadding = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)

/** The cloud sync's state while signed in: off, running, done or failed. */
@Composable
internal fun SyncStatusSection(
    uiState: AccountUiState,
    syncStatus: SyncStatus,
    context: Context,
    message: String,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
) {
    if (uiState !is ValidSession) return
    val text = when (syncStatus) {
        SyncStatus.Idle -> if (uiState.syncEnabled) "Sync on" else "Sync off"
        SyncStatus.Syncing -> "Syncing…"
        is SyncStatus.Synced -> "Synced"
        is SyncStatus.Failed -> "Sync failed" + (syncStatus.message?.let { ": $it" } ?: "")
    }
    Text(text, sectionPadding, style = MaterialTheme.typography.titleMedium)
}

/** The e-mail entry; the keyboard's Go asks for a code once the address is valid. */
@Composable
internal fun EmailInputSection(
    uiState: AccountUiState,
    emailState: MutableState<String>,
    isEmailValid: Boolean,
    requestCodeForEmail: (String) -> Unit,
) {
    if (uiState !is InitialSetup) return
    OutlinedTextField(
        emailState.value, { emailState.value = it.trim() }, sectionPadding,
        enabled = !uiState.isLoading,
        label = { Text("E-mail") },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Go),
        keyboardActions = KeyboardActions(onGo = { if (isEmailValid) requestCodeForEmail(emailState.value) }),
    )
}

/** The one-time code entry for the e-mail the code went to, and a new code on request. */
@Composable
internal fun VerificationCodeSection(
    uiState: AccountUiState,
    codeState: MutableState<String>,
    focusRequester: FocusRequester,
    requestCodeForEmail: (String) -> Unit,
    verifyOtp: (String, String) -> Unit,
    emailState: MutableState<String>,
) {
    if (uiState !is RequestCode) return
    Column(sectionPadding) {
        Text("Code sent to ${uiState.email}")
        OutlinedTextField(
            codeState.value, { codeState.value = it.filter(Char::isDigit) }, Modifier.fillMaxWidth().focusRequester(focusRequester),
            enabled = !uiState.isLoading,
            label = { Text("Code") },
            isError = uiState.isError,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Go),
            keyboardActions = KeyboardActions(onGo = { verifyOtp(uiState.email, codeState.value) }),
        )
        TextButton({ requestCodeForEmail(uiState.email) }, enabled = !uiState.isLoading) { Text("Send a new code") }
    }
}

/** The step's button: ask for a code for a valid e-mail, or sign in with the entered code. */
@Composable
internal fun SignInActions(
    uiState: AccountUiState,
    isEmailValid: Boolean,
    codeState: MutableState<String>,
    requestCodeForEmail: (String) -> Unit,
    emailState: MutableState<String>,
    verifyOtp: (String, String) -> Unit,
    isImeVisible: Boolean,
) {
    when (uiState) {
        is InitialSetup -> Button({ requestCodeForEmail(emailState.value) }, sectionPadding, enabled = isEmailValid && !uiState.isLoading) {
            Text("Send code")
        }
        is RequestCode -> Button({ verifyOtp(uiState.email, codeState.value) }, sectionPadding, enabled = codeState.value.isNotEmpty() && !uiState.isLoading) {
            Text("Sign in")
        }
        else -> Unit
    }
}

/** Sync now with the last sync's time, and the cloud terms. */
@Composable
internal fun AccountActionsSection(
    uiState: AccountUiState,
    syncStatus: SyncStatus,
    context: Context,
    message: String,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    navigateToCloudTerms: () -> Unit,
    startSync: () -> Unit,
    elapsedTimeSyncCompleted: String,
) {
    if (uiState !is ValidSession) return
    Column(sectionPadding) {
        Button(startSync, enabled = syncStatus != SyncStatus.Syncing && !uiState.isLoading) { Text("Sync now") }
        if (elapsedTimeSyncCompleted.isNotEmpty()) Text("Last synced $elapsedTimeSyncCompleted")
        TextButton(navigateToCloudTerms) { Text("cloud_terms") }
    }
}

/** The signed-in e-mail. */
@Composable
internal fun AccountInfoSection(uiState: AccountUiState) {
    if (uiState !is ValidSession) return
    Text(uiState.email, sectionPadding)
}

/** Sign out: the caller asks before it signs out. */
@Composable
internal fun TermsSection(uiState: AccountUiState, showLogoutBottomSheet: MutableState<Boolean>) {
    if (uiState !is ValidSession) return
    TextButton({ showLogoutBottomSheet.value = true }, sectionPadding) { Text("Sign out") }
}

/** Delete the account: the caller asks before it deletes. */
@Composable
internal fun SurveySection(uiState: AccountUiState, showDeleteAccountBottomSheet: MutableState<Boolean>) {
    if (uiState !is ValidSession) return
    TextButton({ showDeleteAccountBottomSheet.value = true }, sectionPadding) {
        Text("Delete account", color = MaterialTheme.colorScheme.error)
    }
}

/** Before a session: signing in accepts the cloud terms, which open from here. */
@Composable
internal fun AccountFooterSection(uiState: AccountUiState, navigateToCloudTerms: () -> Unit) {
    if (uiState is ValidSession) return
    TextButton(navigateToCloudTerms, sectionPadding) { Text("cloud_terms") }
}
