/*
 * Lays out the account screen as a fixed sequence of lazy-list items, one per section, running
 * from sync status through sign-in and account actions to terms, survey and footer. Each section
 * receives the shared uiState and only the state and callbacks it uses. loadingState is shared by
 * the email, code and sign-in sections, and codeState by the code and sign-in sections, so a write
 * from one is seen by the others on the next recomposition.
 */
package account.presentation

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.auth.SyncStatus
import kotlinx.coroutines.CoroutineScope

internal fun LazyListScope.AccountScreenContent(
    uiState: AccountUiState,
    syncStatus: SyncStatus,
    context: Context,
    emailAddress: String,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    loadingState: MutableState<String>,
    isExpanded: Boolean,
    onEmailChanged: (String) -> Unit,
    codeState: MutableState<String>,
    focusRequester: FocusRequester,
    onVerifyCode: (String, String) -> Unit,
    isPopupVisible: Boolean,
    onStart: () -> Unit,
    onResetError: () -> Unit,
    errorMessage: String,
    termsState: MutableState<Boolean>,
    surveyState: MutableState<Boolean>,
) {
    // Each section is its own item, so the list can compose and recycle them one at a time; the
    // order of items here is the order on screen.
    item {
        SyncStatusSection(uiState, syncStatus, context, emailAddress, coroutineScope, snackbarHostState)
    }
    item {
        EmailInputSection(uiState, loadingState, isExpanded, onEmailChanged)
    }
    item {
        VerificationCodeSection(uiState, codeState, focusRequester, onEmailChanged, onVerifyCode, loadingState)
    }
    item {
        SignInActions(uiState, isExpanded, codeState, onEmailChanged, loadingState, onVerifyCode, isPopupVisible)
    }
    item {
        AccountActionsSection(
            uiState,
            syncStatus,
            context,
            emailAddress,
            coroutineScope,
            snackbarHostState,
            onStart,
            onResetError,
            errorMessage,
        )
    }
    item {
        AccountInfoSection(uiState)
    }
    item {
        TermsSection(uiState, termsState)
    }
    item {
        SurveySection(uiState, surveyState)
    }
    item {
        AccountFooterSection(uiState, onStart)
    }
}
