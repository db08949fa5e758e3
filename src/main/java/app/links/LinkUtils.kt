package app.links

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object LinkUtils {

    /** Opens url in the app that views it; when no app can, label is shown in the snackbar. */
    @JvmStatic
    fun openUrl(context: Context, url: String, label: String, scope: CoroutineScope, snackbarHost: SnackbarHostState) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            scope.launch { snackbarHost.showSnackbar(label) }
        }
    }
}
