// Shim: V.y2_2 is androidx.compose.material3.IconKt (a = Icon(Painter, contentDescription, modifier, tint)), called in compiled form.
package V

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import shim.compose.asColor
import shim.compose.callComposable
import shim.compose.isDefault

/**
 * Forwards the compiled-form painter Icon call. A null modifier becomes Modifier even when its
 * defaults bit is clear.
 */
object y2_2 {
    /** Icon(painter, contentDescription, modifier, tint) */
    @JvmStatic fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        composer.callComposable {
            Icon(
                painter,
                contentDescription,
                if (defaults.isDefault(2) || modifier == null) Modifier else modifier,
                if (defaults.isDefault(3)) LocalContentColor.current else tint.asColor(),
            )
        }
    }
}
