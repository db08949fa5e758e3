package app.ui.lambda

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import app.task.DragBounds

/**
 * A move of the home screen's drag layer (kind 6): [position] follows the finger by the move, and
 * the move goes to the drag callback of [dragBounds] with the finger's new position.
 */
class CustomColorSelected(val kind: Int, val dragBounds: DragBounds, val position: MutableState<Offset>) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(p1: PointerInputChange, p2: Offset) {
        position.value += p2
        dragBounds.callback.value?.onDragChange(p1, p2, position.value)
    }
}
