/*
 * Fills the scaffold body with a padded column that stays empty while appearance settings load and
 * shows AppearanceContent once data is available.
 */
package app.settings.appearance

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

@Composable
internal fun AppearanceScaffoldContent(
    padding: PaddingValues,
    uiState: State<AppearanceUiState>,
    isEnabled: Boolean
) {
    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        // The explicit cast below is needed because a value read through State's getter cannot be
        // smart-cast by the when branch.
        when (uiState.value) {
            is AppearanceUiState.Loading -> Unit
            is AppearanceUiState.Data -> AppearanceContent(isEnabled, uiState.value as AppearanceUiState.Data)
        }
    }
}
