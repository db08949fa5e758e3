package app.ui.content

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.task.DragState

class OffsetLayerBlock(
    val dragState: DragState,
    val from: Float,
    val to: Float,
    val offsetState: MutableFloatState,
) : Function1<Any?, Unit> {
    override fun invoke(any: Any?) {
        val layer = any as GraphicsLayerScope
        // coerceIn throws if from exceeds to. Example: row 100 dragged 250 in [0, 300] with offset
        // 40 gives 350, clamped to 300, so translationY is 260.
        // Clamp the row position to [from, to], then subtract the current offset.
        layer.translationY = (dragState.initialRowY + dragState.dragOffsetY).coerceIn(from, to) - offsetState.floatValue
    }
}
