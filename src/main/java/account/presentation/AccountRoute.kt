package account.presentation

import android.util.Patterns
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * The account route of the settings graph. It stands in for `BaseHelper.AccountScreen` and
 * `AccountContent` (compiled form, left out with BaseHelper): it holds the screen's state as they
 * do and shows AccountScreenContent's sections, the messages of accountUiEventEffect and the
 * sign-out and delete confirmations.
 */
@Composable
fun AccountRoute(navigateToCloudTerms: () -> Unit, viewModel: AccountViewModel = hiltViewModel()) {
    val uiState by viewModel.accountUiState.collectAsState()
    val syncStatus by viewModel.syncStatus.collectAsState()
    val lastSyncedAt by viewModel.lastSyncedAt.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val showLogoutSheet = remember { mutableStateOf(false) }
    val showDeleteSheet = remember { mutableStateOf(false) }
    val initialEmail = (uiState as? RequestCode)?.email ?: (uiState as? ValidSession)?.email ?: ""
    val emailState = remember(initialEmail) { mutableStateOf(initialEmail) }
    val codeState = remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val message = stringResource(2131821254)
    val isImeVisible = WindowInsets.isImeVisible
    LaunchedEffect(uiState) {
        accountUiEventEffect(uiState, focusManager, snackbarHostState, viewModel::resetErrorMessage, codeState, focusRequester)
    }
    val isLoading = when (val state = uiState) {
        is InitialSetup -> state.isLoading
        is RequestCode -> state.isLoading
        is ValidSession -> state.isLoading
        LongEvent -> true
    }
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            AccountScreenContent(
                uiState, syncStatus, context, message, coroutineScope, snackbarHostState, emailState,
                Patterns.EMAIL_ADDRESS.matcher(emailState.value).matches(), viewModel::requestCodeForEmail, codeState,
                focusRequester, viewModel::verifyCode, isImeVisible, navigateToCloudTerms, viewModel::start,
                lastSyncedAt, showLogoutSheet, showDeleteSheet,
            )
        }
        if (isLoading) LinearProgressIndicator(Modifier.fillMaxWidth().padding(padding))
    }
    Confirmation(showLogoutSheet, "Sign out?", viewModel::signOut)
    Confirmation(showDeleteSheet, "Delete the account and its cloud data?", viewModel::deleteAccount)
}

@Composable
private fun Confirmation(shown: MutableState<Boolean>, question: String, onConfirm: () -> Unit) {
    if (!shown.value) return
    AlertDialog(
        onDismissRequest = { shown.value = false },
        confirmButton = { TextButton({ shown.value = false; onConfirm() }) { Text("OK") } },
        dismissButton = { TextButton({ shown.value = false }) { Text("Cancel") } },
        text = { Text(question) },
    )
}
