// Shim: V.C_2 is androidx.compose.material3.BadgeKt (a = Badge), called in compiled form. R8 dropped its default mask; the
// code passes null / 0 for what it leaves to the defaults.
package V

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgeDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import shim.compose.asColor
import shim.compose.callComposable

@Suppress("UNCHECKED_CAST")
object C_2 {
    /** Badge(modifier, containerColor, contentColor, content) */
    @JvmStatic fun a(modifier: Modifier?, containerColor: Long, contentColor: Long, content: Any?, composer: Composer, changed: Int) =
        composer.callComposable {
            val container = if (containerColor == 0L || containerColor == 16L) BadgeDefaults.containerColor else containerColor.asColor()
            Badge(
                modifier ?: Modifier,
                container,
                if (contentColor == 0L || contentColor == 16L) contentColorFor(container) else contentColor.asColor(),
                content as (@Composable RowScope.() -> Unit)?,
            )
        }
}
