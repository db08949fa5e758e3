// Shim: V.u5_2 is androidx.compose.material3.SurfaceKt (a = Surface), called in compiled form.
package V

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.LocalAbsoluteTonalElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import shim.compose.asColor
import shim.compose.callComposable
import shim.compose.isDefault

/**
 * Forwards the compiled-form Surface call, using Material3's defaults where the mask says so. A
 * null modifier or shape falls back as well.
 */
@Suppress("UNCHECKED_CAST")
object u5_2 {
    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content) */
    @JvmStatic fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composer.callComposable {
        val surfaceColor = if (defaults.isDefault(2)) MaterialTheme.colorScheme.surface else color.asColor()
        Surface(
            if (defaults.isDefault(0) || modifier == null) Modifier else modifier,
            if (defaults.isDefault(1) || shape == null) RectangleShape else shape,
            surfaceColor,
            if (defaults.isDefault(3)) contentColorFor(surfaceColor) else contentColor.asColor(),
            if (defaults.isDefault(4)) 0.dp else tonalElevation.dp,
            if (defaults.isDefault(5)) 0.dp else shadowElevation.dp,
            if (defaults.isDefault(6)) null else border,
            content as @Composable () -> Unit,
        )
    }
}
