/*
 * Moves a graphics layer to follow a drag. Each call casts its argument to GraphicsLayerScope,
 * sets translation on both axes to the drag state's initial row position plus its drag offset, and
 * turns clipping off.
 */
package app.ui.content

import androidx.compose.ui.graphics.GraphicsLayerScope
import app.task.DragState

class TranslationBlock(
    val bounds: DragState,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(any: Any?) {
        val layer = any as GraphicsLayerScope
        // Every kind value, 0 or any other, applies the same translation and clipping.
        when (kind) {
            0 -> {
                layer.translationX = bounds.initialRowX + bounds.dragOffsetX
                layer.translationY = bounds.initialRowY + bounds.dragOffsetY
                layer.clip = false
            }
            else -> {
                layer.translationX = bounds.initialRowX + bounds.dragOffsetX
                layer.translationY = bounds.initialRowY + bounds.dragOffsetY
                layer.clip = false
            }
        }
    }
}
