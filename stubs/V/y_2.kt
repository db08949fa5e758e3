// Shim: V.y_2 is androidx.compose.material3.AppBarKt (d = TopAppBar), called in compiled form.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package V

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import shim.compose.callComposable
import shim.compose.isDefault

/**
 * Forwards the compiled-form TopAppBar call. A null modifier, navigation icon, action row, insets
 * or colours falls back to the library default, just as a set defaults bit does.
 */
@Suppress("UNCHECKED_CAST")
object y_2 {
    /** TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior) */
    @JvmStatic fun d(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: WindowInsets?,
        colors: TopAppBarColors?, scrollBehavior: TopAppBarScrollBehavior?, composer: Composer, changed: Int, defaults: Int,
    ) = composer.callComposable {
        TopAppBar(
            title as @Composable () -> Unit,
            if (defaults.isDefault(1) || modifier == null) Modifier else modifier,
            if (defaults.isDefault(2) || navigationIcon == null) ({}) else navigationIcon as @Composable () -> Unit,
            if (defaults.isDefault(3) || actions == null) ({}) else actions as @Composable RowScope.() -> Unit,
            if (defaults.isDefault(4)) TopAppBarDefaults.TopAppBarExpandedHeight else expandedHeight.dp,
            if (defaults.isDefault(5) || windowInsets == null) TopAppBarDefaults.windowInsets else windowInsets,
            if (defaults.isDefault(6) || colors == null) TopAppBarDefaults.topAppBarColors() else colors,
            if (defaults.isDefault(7)) null else scrollBehavior,
        )
    }
}
