package app.dragdrop

import androidx.compose.runtime.MutableState
import app.navigation.EditorMode
import app.navigation.EditorScreenBundle
import app.task.DragState
import app.tracking.DropSource

/**
 * Ends an inbox drag and clears the drag state. A new task (dragged from the add button) opens the
 * editor for an inbox task through [onNewTask]; a press that never moved is a tap, handed to
 * [onTap] with the task id; any other drag is dropped through [onDrop] with the task id, false, and
 * whether it was let go over the selected day's target.
 */
fun finishDrop(
    state: MutableState<DragState>,
    onDrop: (Any?, Any?, Any?) -> Unit,
    onTap: (Any?) -> Unit,
    onNewTask: (Any?) -> Any?,
) {
    val drag = state.value
    val task = drag.activeTask ?: return
    state.value = DragState()
    when {
        drag.isCreatingNewTask -> onNewTask(
            EditorScreenBundle(null, EditorMode.INBOX, DropSource.DROP_INBOX_BUTTON, drag.landedDay ?: task.day)
        )
        drag.dragOffsetX == 0f && drag.dragOffsetY == 0f -> onTap(task.id)
        else -> onDrop(task.id, false, drag.isOverTimeline)
    }
}
