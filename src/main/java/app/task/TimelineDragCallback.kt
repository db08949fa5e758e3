package app.task

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/** Where the home screen's drag gestures go: the timeline's or the inbox's handling of a drag. */
interface TimelineDragCallback {
    /** A long press at [position] picks something up. */
    fun onLongPress(position: Offset)

    /** Clears the drag. */
    fun reset()

    fun onCancel()

    /** The finger moved by [dragAmount] to [position]. */
    fun onDragChange(change: PointerInputChange, dragAmount: Offset, position: Offset)

    /** The finger was lifted. */
    fun onDrop()
}
