package app.gesture

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.task.DragBounds

/**
 * The start of a drag of the home screen's drag layer (kind 2): the finger's position goes into
 * [position], and while [enabled] the long press goes to the drag callback of [dragBounds].
 */
class DragStartHandler(val dragBounds: DragBounds, val position: MutableState<Offset>, val enabled: Boolean, val kind: Int) : (Offset) -> Unit {
    override fun invoke(p1: Offset) {
        position.value = p1
        if (enabled) dragBounds.callback.value?.onLongPress(p1)
    }
}
