// Shim: androidx.compose.ui.graphics.a holds androidx.compose.ui.graphics.GraphicsLayerModifierKt (graphicsLayer).
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a {
    /** Modifier.graphicsLayer(block) */
    @JvmStatic
    fun a(modifier: Modifier, block: (Any?) -> Any?): Modifier = modifier.graphicsLayer { block(this) }

    /** Modifier.graphicsLayer(scaleX, scaleY, alpha) with the $default mask (bits 0..2 for the three given; the rest at their defaults) */
    @JvmStatic
    fun b(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, unusedFloat: Float, unusedShape: Shape?, mask: Int): Modifier =
        modifier.graphicsLayer(
            scaleX = if (mask and 1 != 0) 1f else scaleX,
            scaleY = if (mask and 2 != 0) 1f else scaleY,
            alpha = if (mask and 4 != 0) 1f else alpha,
        )
}
