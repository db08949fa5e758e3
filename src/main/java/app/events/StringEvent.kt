package app.events

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.home.HomeTab
import app.task.DragState
import app.task.DragAndDropTask
import app.task.DragSource
import app.tasks.InboxTaskViewEntity
import app.tasks.TaskItem
import org.joda.time.DateTime
import org.joda.time.LocalDate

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
            // Set by the timeline's drag when the press is on the inbox beside it, which then hands the drop here.
            isOverInboxSideContainer = state.value.isOverInboxSideContainer,
        )
        onDrag(task.id, task.id)
    }
}

/** The inbox task as it is dragged on [day]: from its start, for its duration. */
private fun InboxTaskViewEntity.toDragAndDropTask(day: String, now: DateTime): DragAndDropTask {
    val start = LocalDate.parse(day).toDateTimeAtStartOfDay(now.zone)
    val end = start.plusMinutes(duration)
    return DragAndDropTask(
        id, DragSource.INBOX, title, type, symbol, start, start.toLocalTime(), end, end.toLocalTime(), duration, day,
        orderIndex, true, note, color, subtasks, now, completedAt, modifiedAt, energyMonitor, hasEvents,
    )
}
