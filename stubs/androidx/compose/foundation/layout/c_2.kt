// Shim: androidx.compose.foundation.layout.c_2 is SizeKt (size modifiers; c = its FillWholeMaxSize element).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import shim.compose.isDefault

object c_2 {
    /** the fillMaxSize() element */
    @JvmField val c: FillElement = Modifier.fillMaxSize()

    /** fillMaxHeight(fraction) */
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    /** fillMaxWidth(fraction) */
    @JvmStatic fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** height(height) */
    @JvmStatic fun g(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** width(width) */
    @JvmStatic fun s(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** size(size) */
    @JvmStatic fun o(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** heightIn$default(min, max, mask) */
    @JvmStatic fun i(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(if (mask.isDefault(0)) Dp.Unspecified else min.dp, if (mask.isDefault(1)) Dp.Unspecified else max.dp)

    /** widthIn$default(min, max, mask) */
    @JvmStatic fun t(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.widthIn(if (mask.isDefault(0)) Dp.Unspecified else min.dp, if (mask.isDefault(1)) Dp.Unspecified else max.dp)
}
