/*
 * Adapts the account view model and hoisted state to AccountContent: state holders are read here
 * and their current values passed down, while the view model's actions go down as method
 * references.
 */
package account.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.auth.SyncStatus

@Composable
internal fun AccountBodyContent(
    contentPadding: PaddingValues,
    snackbarHostState: SnackbarHostState,
    viewModel: AccountViewModel,
    onNavigateBack: () -> Unit,
    emailState: MutableState<String>,
    codeState: MutableState<String>,
    uiState: State<AccountUiState>,
    syncStatus: State<SyncStatus>,
    lastSyncedAt: State<String>,
) {
    // Reading each value here makes this composable recompose when that State changes, so
    // AccountContent always gets fresh values; the two MutableStates pass as they are so the
    // content can write them.
    AccountContent(
        contentPadding,
        snackbarHostState,
        uiState.value,
        syncStatus.value,
        lastSyncedAt.value,
        viewModel::requestCodeForEmail,
        viewModel::verifyCode,
        onNavigateBack,
        viewModel::start,
        viewModel::resetErrorMessage,
        emailState,
        codeState,
    )
}
