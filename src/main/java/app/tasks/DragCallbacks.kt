/*
 * Implements the timeline drag callback by handing each pointer event to shared gesture helpers,
 * together with this item's title and items, the bounds held in config, and the caller's lambdas.
 * Drag progress lives in the shared MutableState, which the helpers update and reset() returns to
 * a fresh DragState. Completion is signalled through onEnd.
 */
package app.tasks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputChange
import app.dragdrop.finishDrop
import app.events.StringEvent
import app.gestures.handleChange
import app.task.DragConfig
import app.task.DragState
import app.task.TimelineDragCallback

class DragCallbacks(
    val haptic: HapticFeedback,
    val state: MutableState<DragState>,
    val item: TabSource,
    val config: DragConfig,
    val onDrag: (Any?, Any?) -> Unit,
    val onStart: () -> Unit,
    val onEnd: () -> Unit,
    val onDrop: (Any?, Any?, Any?) -> Unit,
    val onTap: (Any?) -> Unit,
    val onPress: (app.navigation.EditorScreenBundle) -> Unit,
    val kind: Int
) : TimelineDragCallback {
    override fun onLongPress(position: Offset) {
        when (kind) {
            0 -> StringEvent.onDrop(position, haptic, state, item.title, config.listBounds, config.rowBounds, item.items, onDrag)
            else -> StringEvent.onDrop(position, haptic, state, item.title, config.listBounds, config.rowBounds, item.items, onDrag)
        }
    }

    override fun reset() {
        when (kind) {
            0 -> {
                onEnd.invoke()
                // onEnd runs before the state is replaced, so anything it reads from state still
                // sees the drag that just ended.
                state.value = DragState()
            }
            else -> {
                onEnd.invoke()
                state.value = DragState()
            }
        }
    }

    override fun onCancel() {
        when (kind) {
            // Kind 0 ignores cancellation. Other kinds call onEnd but, unlike reset(), leave the
            // drag state as it was.
            0 -> {}
            else -> onEnd.invoke()
        }
    }

    override fun onDragChange(change: PointerInputChange, dragAmount: Offset, position: Offset) {
        when (kind) {
            // onStart and onEnd are wrapped in ChainedCallbacks, tagged with the same kind as this
            // branch.
            0 -> handleChange(change, dragAmount, position, haptic, state, config.rowBounds, config.dayTargetBounds, config.listBounds, onDrag, ChainedCallbacks(onStart, onEnd, 0))
            else -> handleChange(change, dragAmount, position, haptic, state, config.rowBounds, config.dayTargetBounds, config.listBounds, onDrag, ChainedCallbacks(onStart, onEnd, 1))
        }
    }

    override fun onDrop() {
        when (kind) {
            // ForwardThenInvoke makes the press handler run first and onEnd second whenever
            // finishDrop hands it a bundle.
            0 -> finishDrop(state, onDrop, onTap, ForwardThenInvoke(onPress, onEnd, 0))
            else -> finishDrop(state, onDrop, onTap, ForwardThenInvoke(onPress, onEnd, 1))
        }
    }
}
