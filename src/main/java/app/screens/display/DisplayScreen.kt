/*
 * Hosts the appearance settings in a scaffold whose top bar only calls back, leaving navigation to
 * the caller.
 */
package app.screens.display

import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.appearance.AppearanceScaffoldContent
import app.settings.appearance.AppearanceViewModel

/** The appearance screen (theme colour and display), opened from the settings; back closes it. */
@Composable
fun DisplayScreen(modifier: Modifier?, onBack: () -> Any?) {
    // Hilt supplies the view model from the current owner, so the same instance survives
    // recomposition.
    val viewModel = hiltViewModel<AppearanceViewModel>()
    // Starts as false until the flow emits, so the content first sees a non-pro user.
    val isPro by viewModel.isPro.collectAsState(false)
    // A null modifier becomes the plain Modifier. The content gets the scaffold's inner padding so
    // it does not sit under the top bar.
    Scaffold(modifier ?: Modifier, topBar = { TextButton(onClick = { onBack() }) { Text("back") } }) { padding ->
        AppearanceScaffoldContent(padding, viewModel.uiState.collectAsState(), isPro)
    }
}
