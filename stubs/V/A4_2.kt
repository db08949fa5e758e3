// Shim: V.A4_2 is androidx.compose.material3.ScaffoldKt (a = Scaffold), called in compiled form.
package V

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import shim.compose.asColor
import shim.compose.callComposable
import shim.compose.isDefault

@Suppress("UNCHECKED_CAST")
object A4_2 {
    /** Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor,
     *  contentColor, contentWindowInsets, content) */
    @JvmStatic fun a(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, floatingActionButtonPosition: Int,
        containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composer.callComposable {
        val container = if (defaults.isDefault(6)) MaterialTheme.colorScheme.background else containerColor.asColor()
        Scaffold(
            if (defaults.isDefault(0) || modifier == null) Modifier else modifier,
            if (defaults.isDefault(1) || topBar == null) ({}) else topBar as @Composable () -> Unit,
            if (defaults.isDefault(2) || bottomBar == null) ({}) else bottomBar as @Composable () -> Unit,
            if (defaults.isDefault(3) || snackbarHost == null) ({}) else snackbarHost as @Composable () -> Unit,
            if (defaults.isDefault(4) || floatingActionButton == null) ({}) else floatingActionButton as @Composable () -> Unit,
            if (defaults.isDefault(5)) FabPosition.End else when (floatingActionButtonPosition) {
                // Only 0, 1 and 3 pick Start, Center and EndOverlay; any other int, 2 included,
                // becomes End here, whereas the library's FabPosition keeps the int it wraps.
                0 -> FabPosition.Start; 1 -> FabPosition.Center; 3 -> FabPosition.EndOverlay; else -> FabPosition.End
            },
            container,
            if (defaults.isDefault(7)) contentColorFor(container) else contentColor.asColor(),
            if (defaults.isDefault(8) || contentWindowInsets == null) ScaffoldDefaults.contentWindowInsets else contentWindowInsets,
            content as @Composable (PaddingValues) -> Unit,
        )
    }
}
