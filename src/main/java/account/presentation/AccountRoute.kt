/*
 * Builds the account screen from three view model flows: the AccountUiState, the sync status and
 * the last-synced text. Screen-local state is remembered here and handed to AccountScreenContent
 * for the list's sections; this state covers the e-mail and code fields, focus, the snackbar and
 * the two confirmation flags. After those sections the list adds the sync sources row, and only
 * for a ValidSession it adds the cloud sync switch and the user id. accountUiEventEffect runs
 * again on every state change, and each confirmation dialog resets its flag before calling signOut
 * or deleteAccount.
 */
package account.presentation

import android.util.Patterns
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * The account route of the settings graph. It stands in for `BaseHelper.AccountScreen` and
 * `AccountContent` (compiled form, left out with BaseHelper): it holds the screen's state as they
 * do and shows AccountScreenContent's sections, the messages of accountUiEventEffect, the
 * sign-out and delete confirmations, the row that opens the sync sources (SyncRoute), and for a
 * session the cloud sync switch and the user id.
 */
@Composable
fun AccountRoute(navigateToCloudTerms: () -> Unit, openSyncSources: () -> Unit, viewModel: AccountViewModel = hiltViewModel()) {
    val uiState by viewModel.accountUiState.collectAsState()
    val syncStatus by viewModel.syncStatus.collectAsState()
    val lastSyncedAt by viewModel.lastSyncedAt.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val showLogoutSheet = remember { mutableStateOf(false) }
    val showDeleteSheet = remember { mutableStateOf(false) }
    // The field's starting text comes from RequestCode's e-mail, then ValidSession's e-mail, and
    // otherwise is empty, as in InitialSetup.
    val initialEmail = (uiState as? RequestCode)?.email ?: (uiState as? ValidSession)?.email ?: ""
    // Keyed on initialEmail, so moving from InitialSetup ("") to RequestCode with an address
    // replaces whatever was typed with that address.
    val emailState = remember(initialEmail) { mutableStateOf(initialEmail) }
    // Not keyed, so the entered code outlives state changes unless code given codeState clears it.
    val codeState = remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val message = stringResource(2131821254)
    val isImeVisible = WindowInsets.isImeVisible
    // Keyed only on whether the state is a session, so it re-runs when signing in or out, not on
    // every state update; a failed fetch gives null and no id row content.
    val userId by produceState<String?>(null, uiState is ValidSession) {
        value = if (uiState is ValidSession) viewModel.authManager.fetchUserId().getOrNull() as String? else null
    }
    // Restarting on each new uiState cancels the previous run before handling the new state's
    // message and focus.
    LaunchedEffect(uiState) {
        accountUiEventEffect(uiState, focusManager, snackbarHostState, viewModel::resetErrorMessage, codeState, focusRequester)
    }
    // The when covers every AccountUiState, so a new state type needs a branch here; LongEvent
    // always counts as loading.
    val isLoading = when (val state = uiState) {
        is InitialSetup -> state.isLoading
        is RequestCode -> state.isLoading
        is ValidSession -> state.isLoading
        LongEvent -> true
    }
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // The e-mail check is recomputed on each recomposition from the field's current text.
            AccountScreenContent(
                uiState, syncStatus, context, message, coroutineScope, snackbarHostState, emailState,
                Patterns.EMAIL_ADDRESS.matcher(emailState.value).matches(), viewModel::requestCodeForEmail, codeState,
                focusRequester, viewModel::verifyCode, isImeVisible, navigateToCloudTerms, viewModel::start,
                lastSyncedAt, showLogoutSheet, showDeleteSheet,
            )
            item { TextButton(openSyncSources, Modifier.padding(horizontal = 16.dp)) { Text(stringResource(2131821270)) } }
            // For any state other than a session, this ends the list builder, so the switch and
            // user id items are never added.
            val session = uiState as? ValidSession ?: return@LazyColumn
            item {
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("Cloud sync", Modifier.weight(1f))
                    // Turning the switch on may open the cloud terms instead of enabling sync,
                    // because toggleSync first checks whether they were accepted.
                    Switch(session.syncEnabled, { viewModel.toggleSync(it, navigateToCloudTerms) }, enabled = !session.isLoading)
                }
            }
            // The item is always added but stays empty until produceState has delivered an id.
            item { userId?.let { UserIdContent(it) } }
        }
        // The bar is placed after the list in the Scaffold content, so it is drawn over the top of
        // the list.
        if (isLoading) LinearProgressIndicator(Modifier.fillMaxWidth().padding(padding))
    }
    // Both dialogs sit outside the Scaffold and appear only while their flag is true.
    Confirmation(showLogoutSheet, "Sign out?", viewModel::signOut)
    Confirmation(showDeleteSheet, "Delete the account and its cloud data?", viewModel::deleteAccount)
}

/** The signed-in user's id, which the button puts on the clipboard (as ComposeLambdaContent's kind 20 shows it). */
@Composable
private fun UserIdContent(userId: String) {
    val clipboard = LocalClipboardManager.current
    Column {
        // Copies the bare id to the clipboard, without the "User ID:" label shown below.
        TextButton({ clipboard.setText(AnnotatedString(userId)) }, Modifier.padding(top = 32.dp)) {
            Icon(painterResource(2131231583), null)
            Text(stringResource(2131821251))
        }
        Text("User ID: $userId", Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp))
    }
}

@Composable
private fun Confirmation(shown: MutableState<Boolean>, question: String, onConfirm: () -> Unit) {
    // Nothing is composed while the flag is false, so the dialog leaves composition as soon as it
    // is cleared.
    if (!shown.value) return
    // Every way out clears the flag, and OK clears it before onConfirm runs, so the dialog does
    // not stay open while the action runs.
    AlertDialog(
        onDismissRequest = { shown.value = false },
        confirmButton = { TextButton({ shown.value = false; onConfirm() }) { Text("OK") } },
        dismissButton = { TextButton({ shown.value = false }) { Text("Cancel") } },
        text = { Text(question) },
    )
}
