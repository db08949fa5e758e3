package app.events

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.home.HomeTab
import app.task.DragState
import app.tasks.TaskItem
import app.tasks.toDragAndDropTask
import org.joda.time.DateTime

/** Picking up an inbox task. */
object StringEvent {
    /**
     * Starts dragging the inbox task of [items] whose row holds [position], on [day]: the drag state
     * takes the task and its row's corner, and [onDrag] puts the task's placeholder in its place. A
     * press outside the list, or on no task's row, starts nothing.
     */
    fun onDrop(
        position: Offset,
        haptic: HapticFeedback,
        state: MutableState<DragState>,
        day: String,
        listBounds: MutableState<Rect>,
        rowBounds: Map<String, Rect>,
        items: List<*>,
        onDrag: (Any?, Any?) -> Unit,
    ) {
        if (!listBounds.value.contains(position)) return
        val task = items.firstNotNullOfOrNull { item ->
            (item as? TaskItem)?.viewEntity?.takeIf { rowBounds[it.id]?.contains(position) == true }
        } ?: return
        val row = rowBounds.getValue(task.id)
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        state.value = DragState(
            activeTask = task.toDragAndDropTask(day, DateTime.now()),
            initialRowX = row.left,
            initialRowY = row.top,
            windowPositionX = position.x,
            windowPositionY = position.y,
            touchX = position.x,
            touchY = position.y,
            landedDay = day,
            originTab = HomeTab.INBOX,
        )
        onDrag(task.id, task.id)
    }
}
