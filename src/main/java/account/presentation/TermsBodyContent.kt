/*
 * Places the terms screen's content in a full-size column inset by the scaffold padding.
 * Navigation callbacks come from the caller, while the accept, revoke and checkbox actions are
 * bound to TermsViewModel methods.
 */
package account.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.terms.TermsUiState
import app.terms.TermsViewModel

@Composable
internal fun TermsBodyContent(
    padding: PaddingValues,
    snackbarHostState: SnackbarHostState,
    onBack: () -> Unit,
    onOpenTerms: () -> Unit,
    onOpenPrivacyPolicy: () -> Unit,
    onDone: () -> Unit,
    onOpenSurvey: () -> Unit,
    termsViewModel: TermsViewModel,
    termsUiState: State<TermsUiState>,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
    ) {
        // termsUiState is read here, so this composable recomposes on every terms state change;
        // the arguments are positional, so their order follows TermsContent's parameter list.
        TermsContent(
            termsUiState.value,
            snackbarHostState,
            onBack,
            onOpenTerms,
            onOpenPrivacyPolicy,
            onDone,
            onOpenSurvey,
            termsViewModel::onTermsAccepted,
            termsViewModel::onTermsRevoked,
            termsViewModel::onPopupChecked,
            termsViewModel::onSurveyChecked,
            termsViewModel::onShareAiDataPermissionChanged,
        )
    }
}
