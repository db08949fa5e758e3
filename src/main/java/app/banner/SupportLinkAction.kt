package app.banner

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import app.links.LinkUtils
import kotlinx.coroutines.CoroutineScope

/** Opens the support [link] (kind 0); when no app can, the snackbar shows the link. */
class SupportLinkAction(
    val context: Context,
    val link: String,
    val scope: CoroutineScope,
    val snackbarHost: SnackbarHostState,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        LinkUtils.openUrl(context, link, link, scope, snackbarHost)
    }
}
