package app.timeline3

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.navigation.EditorScreenBundle
import app.task.DragAndDropCoordinator
import app.task.DragState
import app.task.PendingAllDayTaskDrop

/**
 * The timeline's [TimelineDragController], published in [DragAndDropCoordinator.controller]: it
 * follows a long-pressed task row, all-day chip or the add button over the rows, the all-day row,
 * the week days, the inbox tab and the add button, and hands the drop to the view model. The
 * snapped start time the view model works out for each move (DragTask) goes back into [dragState].
 */
@Composable
internal fun rememberTimelineDrag(
    viewModel: TimelineViewModel,
    timeline: Timeline,
    appState: W.f_2,
    coordinator: DragAndDropCoordinator,
    dragState: MutableState<DragState>,
    timelineBounds: MutableState<Rect>,
    openEditor: (EditorScreenBundle) -> Unit,
    openInbox: () -> Unit,
) {
    val density = LocalDensity.current
    val haptic = LocalHapticFeedback.current
    val rows = remember { mutableStateOf<Map<String, List<TimelineEntry>>>(emptyMap()) }
    val allDay = remember { mutableStateOf<Map<String, List<TimelineTask>>>(emptyMap()) }
    val day = remember { mutableStateOf("") }
    val pendingAllDayDrop = remember { mutableStateOf<PendingAllDayTaskDrop?>(null) }
    rows.value = timeline.timeline
    allDay.value = timeline.allDayTasks
    day.value = timeline.selectedDay
    LaunchedEffect(viewModel) {
        viewModel.dialogState.collect { update ->
            if (update.newStartTime != null && update.newStartTimeLabel != null && update.newEndTime != null && update.newEndTimeLabel != null) {
                dragState.value = dragState.value.copy(
                    newStartTime = update.newStartTime, newEndTime = update.newEndTime,
                    newStartTimeLabel = update.newStartTimeLabel, newEndTimeLabel = update.newEndTimeLabel,
                )
            }
        }
    }
    coordinator.controller.value = remember(coordinator, timeline) {
        TimelineDragController(
            density, haptic, appState, coordinator, dragState, rows, allDay, day, timelineBounds,
            { task, time, taskDay -> viewModel.dispatch(DragTask(task, time, taskDay)) },
            openInbox,
            timeline,
            { weekDay -> viewModel.selectDay(weekDay) },
            pendingAllDayDrop,
            { type, task, taskDay, time, index -> viewModel.dispatch(ChangeTimeRange(type, task, taskDay, time, index)) },
            openEditor,
        )
    }
}

/**
 * Long press, then drag: the finger's window positions go to the coordinator's controller. The
 * moves are taken before the rows and the pager see them, so neither scrolls while a task is dragged.
 */
internal fun Modifier.timelineDragGestures(coordinator: DragAndDropCoordinator, origin: MutableState<Offset>): Modifier =
    onGloballyPositioned { origin.value = it.positionInWindow() }.pointerInput(coordinator) {
        awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = false)
            val press = awaitLongPressOrCancellation(down.id) ?: return@awaitEachGesture
            val drag = coordinator.controller.value ?: return@awaitEachGesture
            drag.onLongPress(press.position + origin.value)
            while (true) {
                val change = awaitPointerEvent(PointerEventPass.Initial).changes.firstOrNull { it.id == press.id }
                if (change == null) {
                    drag.onCancel()
                    drag.reset()
                    break
                }
                if (!change.pressed) {
                    drag.onDrop()
                    break
                }
                drag.onDragChange(change, change.positionChange(), change.position + origin.value)
            }
        }
    }

/** Keeps the window bounds of a row of [day] under [id] in [boundsByDay] while it is shown. */
@Composable
internal fun Modifier.dragBounds(boundsByDay: SnapshotStateMap<String, SnapshotStateMap<String, Rect>>, day: String, id: String): Modifier {
    DisposableEffect(boundsByDay, day, id) { onDispose { boundsByDay[day]?.remove(id) } }
    return onGloballyPositioned { boundsByDay.getOrPut(day) { mutableStateMapOf() }[id] = it.boundsInWindow() }
}
