package app.data

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Rect
import app.task.DragBounds

/**
 * What the inbox tab shares with the home screen for dragging: the drag callback it publishes while
 * it is shown (the home screen's gestures go to it), the bounds of its list and of its rows in the
 * window, and the bounds of the target that moves a dragged task to the selected day, which the
 * home screen keeps.
 */
class TaskDataStore : DragBounds() {
    /** The inbox's drag callback: the home drag layer's [callback]. */
    @JvmField
    val stateFlow = callback

    /** The bounds of the inbox list. */
    val listBounds: MutableState<Rect> = mutableStateOf(Rect.Zero)

    /** The bounds of the inbox rows, by task id. */
    val rowBounds: SnapshotStateMap<String, Rect> = mutableStateMapOf()

    /** The bounds of the selected day's drop target. */
    val dayTargetBounds: MutableState<Rect> = mutableStateOf(Rect.Zero)

    /** The home's drop targets beside the inbox's callback, which the timeline tab's drags use. */
    val coordinator = app.task.DragAndDropCoordinator(stateFlow)
}
