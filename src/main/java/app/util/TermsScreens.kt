package app.util

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.links.LinkUtils
import app.terms.TermsScreen
import app.terms.TermsViewModel

/** The analytics terms screen. */
@Composable
fun ComposeUtils.AnalyticsScreen(modifier: Modifier?, onBack: () -> Any?) =
    TermsScreen(TermsViewModel.DATA_STORE_NAME, modifier, onBack)

/** The privacy policy: its page opens on the web, and the screen closes. */
@Composable
fun ComposeUtils.PrivacyPolicyScreen(modifier: Modifier?, onBack: () -> Any?) {
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        LinkUtils.openUrl(context, "https://go.planner.example/privacy_policy", "", this, SnackbarHostState())
        onBack()
    }
}
