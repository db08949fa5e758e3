package app.gestures

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputChange
import app.task.DragState

/**
 * Moves the dragged inbox task by [dragAmount] to [position]. Held over the selected day's target,
 * the task is marked to go there ([onDayTarget] runs when it first gets there); held over a row of
 * the list, [onDrag] moves its slot to that row.
 */
fun handleChange(
    change: PointerInputChange,
    dragAmount: Offset,
    position: Offset,
    haptic: HapticFeedback,
    state: MutableState<DragState>,
    rowBounds: Map<String, Rect>,
    dayTarget: MutableState<Rect>,
    listBounds: MutableState<Rect>,
    onDrag: (Any?, Any?) -> Unit,
    onDayTarget: () -> Unit,
) {
    change.consume()
    val drag = state.value
    val task = drag.activeTask ?: return
    val overDay = dayTarget.value.contains(position)
    val over = if (!overDay && listBounds.value.contains(position)) {
        rowBounds.entries.firstOrNull { it.value.contains(position) }?.key
    } else {
        null
    }
    state.value = drag.copy(
        dragOffsetX = drag.dragOffsetX + dragAmount.x,
        dragOffsetY = drag.dragOffsetY + dragAmount.y,
        windowPositionX = position.x,
        windowPositionY = position.y,
        isOverTimeline = overDay,
        lastHitId = over ?: drag.lastHitId,
    )
    if (overDay && !drag.isOverTimeline) {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        onDayTarget()
    }
    if (over != null && over != drag.lastHitId) onDrag(task.id, over)
}
