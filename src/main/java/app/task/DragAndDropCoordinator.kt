package app.task

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Rect
import app.home.HomeTab
import app.timeline3.WeekDay
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Where the drop targets of the home screen lie in the window, as their composables report them:
 * the add button, the timeline's rows and all-day chips by day and task id, the inbox beside the
 * timeline and its drag callback, the tabs and the week days.
 */
class DragAndDropCoordinator(val inboxCallback: MutableStateFlow<TimelineDragCallback?>) {
    val fabBounds: MutableState<Rect> = mutableStateOf(Rect.Zero)
    val timelineTasksBounds: SnapshotStateMap<String, SnapshotStateMap<String, Rect>> = mutableStateMapOf()
    val allDayTasksBounds: SnapshotStateMap<String, SnapshotStateMap<String, Rect>> = mutableStateMapOf()
    val inboxContainerBounds: MutableState<Rect> = mutableStateOf(Rect.Zero)
    val navBounds: SnapshotStateMap<HomeTab, Rect> = mutableStateMapOf()
    val weeklyDaysBounds: SnapshotStateMap<WeekDay, Rect> = mutableStateMapOf()

    /** The timeline's drag controller, which the timeline's long-press gestures go to. */
    val controller: MutableState<TimelineDragCallback?> = mutableStateOf(null)
}
