/*
 * Navigates back when the current state is a valid session whose isExpanded flag is set, and does
 * nothing otherwise.
 */
package account.presentation

import androidx.compose.runtime.State

internal fun validSessionEffect(
    uiState: State<AccountUiState>,
    onNavigateBack: () -> Unit,
) {
    if (uiState.value is AccountUiState.ValidSession) {
        val validState = uiState.value as AccountUiState.ValidSession

        if (validState.isExpanded) {
            onNavigateBack()
        }
    }
}
