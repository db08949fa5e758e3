/*
 * Shows one set of terms and records the user's choice through TermsViewModel. A first effect
 * loads the terms by name. Revoking closes the screen through the view model's TermsRevoked state,
 * while accepting closes it directly once the store job ends. termsUrl picks the page for the link
 * button.
 */
package app.terms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.links.LinkUtils
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.launch

/**
 * The analytics ("main"), cloud ("cloud_terms") or AI ("ai_terms") terms: their summary, a link
 * to the full text, and accepting or revoking them; either closes the screen once stored.
 */
@Composable
fun TermsScreen(terms: String, modifier: Modifier?, onClose: () -> Any?) {
    val viewModel: TermsViewModel = hiltViewModel()
    // Keyed on terms, so showTerms runs again only when another name is passed, not on each
    // recomposition.
    LaunchedEffect(terms) { viewModel.showTerms(terms) }
    // The screen closes once the choice is stored (closing it ends the view model's jobs).
    val event by viewModel.state.collectAsState()
    LaunchedEffect(event) {
        // The effect reruns only when the state value changes; resetState clears the event before
        // onClose.
        if (event == IntEvent.TermsRevoked) {
            viewModel.resetState()
            onClose()
        }
    }
    val context = LocalContext.current
    // Tied to this composition, so leaving the screen cancels the accept coroutine below.
    val scope = rememberCoroutineScope()
    val snackbarHost = remember { SnackbarHostState() }
    // A null modifier falls back to 16 dp of padding, and a given modifier replaces it, padding
    // included.
    Column(modifier ?: Modifier.padding(16.dp)) {
        Text(stringResource(2131821092), style = MaterialTheme.typography.titleSmall)
        listOf(2131821118 to 2131821114, 2131821119 to 2131821115, 2131821120 to 2131821116).forEach { (title, description) ->
            Text(stringResource(title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(description), color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        TextButton(onClick = { LinkUtils.openUrl(context, termsUrl(terms), "", scope, snackbarHost) }) {
            Text(termsUrl(terms))
        }
        Row {
            TextButton(onClick = { viewModel.onTermsRevoked() }) {
                Text(stringResource(2131821138), color = MaterialTheme.colorScheme.error)
            }
            // join waits for the view model's store job, so onClose runs only after acceptance is
            // stored.
            Button(onClick = { scope.launch { viewModel.onTermsAccepted().join(); onClose() } }) {
                Text(stringResource(android.R.string.ok))
            }
        }
    }
}

/** The full text of the terms, on the web. */
fun termsUrl(terms: String): String = when (terms) {
    // Any other name, "main" included, gets the analytics page.
    TermsViewModel.CLOUD_DATA_STORE_NAME -> "https://go.planner.example/cloud_privacy"
    TermsViewModel.AI_DATA_STORE_NAME -> "https://go.planner.example/ai_privacy"
    else -> "https://go.planner.example/usage_analytics"
}
