/*
 * Hit-tests pointer positions against the on-screen rectangles that DragAndDropCoordinator stores
 * per day and per item id, and keeps the whole drag in one shared DragState. onLongPress seeds
 * that state, each onDragChange rewrites it from the latest move, and onDrop reads it once, calls
 * one callback and then clears it. The calls must come in that order: onDragChange does nothing
 * until a long press has set activeTask, and onDrop returns early without it. While no editor is
 * open, gestures over the inbox side container are passed to the coordinator's inboxCallback
 * instead of being handled here.
 */
package app.timeline3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Density
import app.dimens.TimelineDimens
import dragdrop.DropType
import W.f_2 as Editor
import layout.EditorStates
import app.home.HomeTab
import app.navigation.EditorMode
import app.navigation.EditorScreenBundle
import app.placeholder.createDayPlaceholder
import app.task.DragAndDropCoordinator
import app.task.DragAndDropTask
import app.task.DragSource
import app.task.DragState
import app.task.DropTarget
import app.task.PendingAllDayTaskDrop
import app.task.TimelineDragCallback
import app.task.d0
import app.tasks.toFloatHours
import app.task.group
import app.task.order
import app.tracking.DropSource
import com.google.android.gms.internal.play_billing.r0_2
import org.joda.time.DateTime
import org.joda.time.r

/**
 * Drives dragging on the timeline: picks up a task (or the FAB, to create a new one) on long press,
 * tracks what the dragged task hovers over (inbox tab, week days, timed rows, the all-day row)
 * and forwards the drop to the matching callback.
 */
internal class TimelineDragController(
    private val density: Density,
    private val haptic: HapticFeedback,
    private val focusedDay: Editor,
    private val bounds: DragAndDropCoordinator,
    private val dragState: MutableState<DragState>,
    private val timelineByDay: MutableState<Map<String, List<TimelineEntry>>>,
    private val allDayTasksByDay: MutableState<Map<String, List<TimelineTask>>>,
    private val currentDay: MutableState<String>,
    private val timelineBounds: MutableState<Rect>,
    private val onDragTask: (DragAndDropTask, DateTime, String) -> Unit,
    private val onNavigateToInbox: () -> Unit,
    private val scheduler: ScreenState,
    private val onMoveTask: (String) -> Unit,
    private val pendingAllDayDrop: MutableState<PendingAllDayTaskDrop?>,
    private val onDropTask: (DropType, DragAndDropTask, String, DateTime?, Int?) -> Unit,
    private val onNavigateToEditor: (EditorScreenBundle) -> Unit,
) : TimelineDragCallback {

    /**
     * Starts a drag: from the FAB a new task is created for the current day, otherwise the timed or
     * all-day task under [position] is picked up.
     */
    override fun onLongPress(position: Offset) {
        // Each state holder is read once, so every hit test in this press uses the same snapshot
        // of the maps and the current day.
        val coordinator = bounds
        val timelineByDay = timelineByDay.value
        val allDayByDay = allDayTasksByDay.value
        val today = currentDay.value
        val fabBounds = coordinator.fabBounds
        val timelineTasksBounds = coordinator.timelineTasksBounds
        val allDayTasksBounds = coordinator.allDayTasksBounds
        val inboxContainerBounds = coordinator.inboxContainerBounds
        // The inbox side container only takes part while no editor is open for focusedDay; with an
        // editor open, the press falls through to the FAB and task checks below.
        val isEditorOpen = EditorStates.isOpen(focusedDay)
        if (!isEditorOpen) {
            val isOverInboxContainer = inboxContainerBounds.value.contains(position)
            // The flag is stored before the branch, so onDragChange can later tell whether the
            // pointer has just left the container.
            dragState.value = dragState.value.copy(isOverInboxSideContainer = isOverInboxContainer)
            if (isOverInboxContainer) {
                // Forward the long press to the inbox side container
                val inboxCallback = coordinator.inboxCallback.value
                if (inboxCallback != null) {
                    inboxCallback.onLongPress(position)
                }
                return
            }
        }
        // Checks run in a fixed order (FAB, then timed rows, then all-day rows), so the first
        // match decides what is picked up.
        val isOverFab = fabBounds.value.contains(position)
        if (isOverFab) {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            val placeholder = createDayPlaceholder(today, false)
            val fabTopLeft = fabBounds.value.topLeft
            // A brand-new DragState replaces the old one here, while the task branches copy the
            // current state and keep its other fields.
            dragState.value = DragState(
                activeTask = placeholder,
                initialRowX = fabTopLeft.x,
                initialRowY = fabTopLeft.y,
                dragOffsetX = 0.0f,
                dragOffsetY = 0.0f,
                touchX = position.x,
                touchY = position.y,
                landedDay = today,
                isCreatingNewTask = true
            )
        } else {
            // Only rows of the current day are searched, and the press point must fall inside a
            // row's measured rectangle.
            val timelineTasksInView = timelineTasksBounds[today]?.entries?.firstOrNull { it.value.contains(position) }
            if (timelineTasksInView != null) {
                val itemId = timelineTasksInView.key
                val rowBounds = timelineTasksInView.value
                val itemsInDay = timelineByDay[today]
                val item = itemsInDay?.firstOrNull { it.id == itemId }
                // The gutter width plus spacing is turned from dp to pixels, so the dragged copy
                // starts this far to the right of the row's left edge.
                val gutterPx = with(density) { (TimelineDimens.gutterWidth + TimelineDimens.gutterSpacing).toPx() }
                // Only task rows can be picked up; a press on an event row matches a rectangle but
                // changes nothing.
                if (item != null && item is TaskEntry) {
                    val current = dragState.value
                    // The result of r0_2.d0 on the row's task becomes the active task.
                    val task = r0_2.d0(item.task)
                    dragState.value = current
                        .copy(
                            activeTask = task,
                            initialRowX = rowBounds.left + gutterPx,
                            initialRowY = rowBounds.top,
                            dragOffsetX = 0.0f,
                            dragOffsetY = 0.0f,
                            touchX = position.x,
                            touchY = position.y,
                            originTab = HomeTab.TIMELINE
                        )
                }
            } else {
                val allDayTasksInView = allDayTasksBounds[today]?.entries?.firstOrNull { it.value.contains(position) }
                if (allDayTasksInView != null) {
                    val itemId = allDayTasksInView.key
                    val rect = allDayTasksInView.value
                    val allDayTasks = allDayByDay[today]
                    val task = allDayTasks?.firstOrNull { it.id == itemId }
                    if (task != null) {
                        val tasks = allDayByDay[today]
                        // The index comes from the same list that just matched this id, so the -1
                        // fallback is not reached here.
                        val allDayIndex = tasks?.withIndex()?.firstOrNull { it.value.id == itemId }?.index ?: -1
                        val current = dragState.value
                        val dragTask = r0_2.d0(task)
                        dragState.value = current.copy(
                            activeTask = dragTask,
                            initialRowX = rect.left,
                            initialRowY = rect.top,
                            dragOffsetX = 0.0f,
                            dragOffsetY = 0.0f,
                            touchX = position.x,
                            touchY = position.y,
                            originalIndexForAllDay = allDayIndex,
                            originTab = HomeTab.TIMELINE
                        )
                    }
                }
            }
        }
    }


    /**
     * Clears the whole drag, including hover timing and the all-day slot.
     */
    override fun reset() {
        dragState.value = DragState()
    }


    /**
     * A cancel changes nothing; the state stays until reset or a drop clears it.
     */
    override fun onCancel() = Unit


    /**
     * Moves the dragged task and works out what it hovers over: the inbox side container, the inbox
     * tab or a week day (opened after hovering for a second), a timed row (snapped to five minutes)
     * or a slot in the all-day row.
     */
    override fun onDragChange(
        change: PointerInputChange,
        dragAmount: Offset,
        position: Offset
    ) {
        val coordinator = bounds
        val timelineByDay = timelineByDay.value
        val allDayByDay = allDayTasksByDay.value
        val today = currentDay.value
        // Hovering a week day long enough calls onMoveTask with that day's date.
        val onHoverWeekDay: (WeekDay) -> Unit = { day -> onMoveTask(day.date) }
        // The move is consumed so other pointer handlers do not react to the same change.
        change.consume()

        var current = dragState.value
        val activeTask = current.activeTask
        // With no active task, moves are ignored and the state is not written.
        if (activeTask != null) {
            val isEditorOpen = EditorStates.isOpen(focusedDay)
            val inboxContainerBounds = coordinator.inboxContainerBounds.value
            if (!isEditorOpen) {
                val isOverInboxContainer = inboxContainerBounds.contains(position)
                val wasOverInboxContainer = current.isOverInboxSideContainer
                val inboxCallback = coordinator.inboxCallback
                // When the pointer leaves the inbox container with a task that is not in the
                // inbox, the inbox side is told to cancel its own preview.
                if (wasOverInboxContainer && !isOverInboxContainer && !activeTask.isInInbox) {
                    inboxCallback.value?.onCancel()
                }
                current = current.copy(
                    landedDay = today,
                    isOverInboxSideContainer = isOverInboxContainer
                )
                // While over the container, the state is saved and the move passed on; the
                // timeline hit tests below are skipped.
                if (isOverInboxContainer) {
                    dragState.value = current
                    inboxCallback.value?.onDragChange(change, dragAmount, position)
                    return
                }
            }
            // landedDay always follows the current day, so switching days mid-drag changes where a
            // drop lands.
            val dragged = current.copy(
                landedDay = today,
                isOverFab = coordinator.fabBounds.value.contains(position)
            )
            val inboxTabBounds = coordinator.navBounds[HomeTab.INBOX]
            val isOverInboxTab = inboxTabBounds != null && inboxTabBounds.contains(position)
            val hoveredDay = coordinator.weeklyDaysBounds.entries.firstOrNull { it.value.contains(position) }
            val currentTime = System.currentTimeMillis()
            val hoverStartTime = dragged.hoverStartTime
            var next: DragState
            // The inbox tab is checked before week days, so it wins if both rectangles hold the
            // point.
            if (isOverInboxTab) {
                // Any start time already in the state is kept, so the one-second count runs from
                // when hovering began.
                val startedAt = hoverStartTime ?: currentTime
                next = dragged.copy(
                    hoverStartTime = startedAt,
                    currentHomeDestination = null,
                    hoverBounds = inboxTabBounds,
                    activeTarget = DropTarget.InboxTab,
                    isHoveringDropTarget = true
                )
                // Hovering the inbox tab for more than a second opens the inbox
                if (currentTime - startedAt > 1000L) {
                    // After opening the inbox, the start time is reset to now and the move ends,
                    // so the offsets and row checks are not updated on this frame.
                    onNavigateToInbox()
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    dragState.value = next.copy(hoverStartTime = currentTime)
                    return
                }
            } else if (hoveredDay != null) {
                val day = hoveredDay.key
                val dayBounds = hoveredDay.value
                // The timer restarts whenever the hovered day changes; for example, moving from
                // Monday to Tuesday sets startedAt to now even if Monday was hovered for 900 ms.
                val startedAt = if (dragged.currentHomeDestination == day && hoverStartTime != null) {
                    hoverStartTime
                } else {
                    currentTime
                }
                next = dragged.copy(
                    hoverStartTime = startedAt,
                    currentHomeDestination = day,
                    hoverBounds = dayBounds,
                    activeTarget = DropTarget.WeekDay,
                    isHoveringDropTarget = true
                )
                // Hovering the same week day for more than a second switches to it
                if (currentTime - startedAt > 1000L) {
                    onHoverWeekDay(day)
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    // Resetting the start time means a day held under the pointer fires again only
                    // after another full second.
                    next = next.copy(hoverStartTime = currentTime)
                }
            } else {
                // Leaving every hover target clears the timer and target, so onDrop falls through
                // to the FAB, timeline or all-day cases.
                next = dragged.copy(
                    hoverStartTime = null,
                    currentHomeDestination = null,
                    hoverBounds = null,
                    activeTarget = null,
                    isHoveringDropTarget = false
                )
            }

            // Offsets add up over the whole drag; for example, an initialRowX of 40 and moves of
            // 10 and 15 pixels put rowX at 65.
            val dragOffsetX = dragAmount.x + next.dragOffsetX
            val dragOffsetY = dragAmount.y + next.dragOffsetY
            val rowX = next.initialRowX + dragOffsetX
            val rowY = next.initialRowY + dragOffsetY
            // Task rows are hit-tested with the dragged row's top-left corner, not the finger; the
            // all-day band, FAB and tabs use the finger position.
            val rowPosition = Offset(rowX, rowY)

            val allDayRects = coordinator.allDayTasksBounds[today]?.values ?: emptyList()
            val hoveredAllDay = coordinator.allDayTasksBounds[today]?.entries?.firstOrNull { it.value.contains(rowPosition) }
            // The band spans the timeline's full width and reaches from the highest all-day
            // rectangle's top to the lowest one's bottom; it is null before the timeline is
            // measured or when no all-day rectangles exist.
            val allDayRowBounds = if (allDayRects.isNotEmpty() && timelineBounds.value != Rect.Zero) {
                Rect(
                    timelineBounds.value.left,
                    allDayRects.minOf { it.top },
                    timelineBounds.value.right,
                    allDayRects.maxOf { it.bottom }
                )
            } else {
                null
            }
            val isOverAllDayRow = allDayRowBounds != null && allDayRowBounds.contains(position)
            val hoveredTimed = coordinator.timelineTasksBounds[today]?.entries?.firstOrNull { it.value.contains(rowPosition) }
            // This is true only when the day has an empty list; a day missing from the map counts
            // as false.
            val hasNoAllDayTasks = allDayByDay[today]?.isEmpty() == true
            val topTimedRect = coordinator.timelineTasksBounds[today]?.values?.minByOrNull { it.top }
            // Without all-day tasks, the band just above the first timed task also takes all-day drops
            val isOverEmptyAllDayRow = if (hasNoAllDayTasks && topTimedRect != null) {
                val top = topTimedRect.top
                val zoneTop = top - 50.0f
                // For example, a first timed row from 400 to 520 gives a drop zone from 350 down
                // to 460, its upper half plus 50 pixels above it.
                val zoneBottom = (topTimedRect.bottom - top) / 2 + top
                (rowX >= topTimedRect.left) and (rowX < topTimedRect.right) and
                    (rowY >= zoneTop) and (rowY < zoneBottom)
            } else {
                false
            }

            // Any all-day match takes precedence, so timed rows are only considered when no
            // all-day check matched.
            if (hoveredAllDay == null && !isOverAllDayRow && !isOverEmptyAllDayRow) {
                if (hoveredTimed != null) {
                    val itemId = hoveredTimed.key
                    val rowBounds = hoveredTimed.value
                    val entry = timelineByDay[today]?.firstOrNull { it.id == itemId }
                    if (entry != null) {
                        // Events give a time range too, so hovering an event row still picks a
                        // time.
                        val (start, end) = when (entry) {
                            is TaskEntry -> Pair(entry.task.start, entry.task.end)
                            is EventEntry -> Pair(entry.event.start, entry.event.end)
                        }
                        // The fraction is clamped to 0–1; for example, a row from 100 to 300 with
                        // rowY 150 gives 0.25, which on a 9:00–10:00 task is 9:15.
                        val fraction = ((rowY - rowBounds.top) / (rowBounds.bottom - rowBounds.top)).coerceIn(0.0f, 1.0f)
                        val duration = end.millis - start.millis
                        val hoveredMillis = start.millis + (duration * fraction).toLong()
                        // Round to the nearest five minutes
                        val snappedMillis = (300_000L / 2 + hoveredMillis) / 300_000L * 300_000L
                        val snapTime = DateTime(snappedMillis)
                        next = next.copy(
                            dragOffsetX = dragOffsetX,
                            dragOffsetY = dragOffsetY,
                            touchX = position.x,
                            touchY = position.y,
                            isOverTimeline = true,
                            isOverAllDay = false,
                            isOverInboxSideContainer = false
                        )
                        // The snapped time is passed on every move while a timed row is hovered,
                        // not only when it changes.
                        onDragTask(activeTask, snapTime, today)
                        // A tick is felt each time the snapped time differs from the stored
                        // preview time.
                        if (snapTime != next.snapPreviewTime) {
                            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                        }
                    }
                } else {
                    // Outside every row, both flags are cleared, so a drop here counts as a plain
                    // drop on the day.
                    next = next.copy(
                        dragOffsetX = dragOffsetX,
                        dragOffsetY = dragOffsetY,
                        touchX = position.x,
                        touchY = position.y,
                        isOverTimeline = false,
                        isOverAllDay = false
                    )
                }
            } else {
                val allDayTasks = allDayByDay[today] ?: emptyList()
                val leftmost = allDayRects.minByOrNull { it.left }
                val rightmost = allDayRects.maxByOrNull { it.right }
                val currentIndex = next.hoveringAllDayIndex
                // The first case that holds decides: the empty zone is slot 0, a hovered task
                // gives its own index, left of all tasks is 0, right of all tasks is the list
                // size, and otherwise the previous slot is kept.
                var orderIndex = when {
                    isOverEmptyAllDayRow -> 0
                    hoveredAllDay != null -> allDayTasks.indexOfFirst { it.id == hoveredAllDay.key }
                    rowX <= (leftmost?.left ?: 0.0f) -> 0
                    rowX >= (rightmost?.right ?: 0.0f) -> allDayTasks.size
                    else -> currentIndex
                }
                // An index of -1 (no match for the hovered id) skips the slot update, but the
                // offsets below are still applied.
                if (orderIndex != -1) {
                    val hoveredRect = hoveredAllDay?.value
                    if (hoveredRect != null) {
                        // For example, a task from 100 to 300 has 50-pixel edges: rowX below 150
                        // inserts before it, above 250 after it, and in between keeps the current
                        // slot.
                        val edge = (hoveredRect.right - hoveredRect.left) * 0.25f
                        // The outer quarters insert before or after the task, the middle keeps the current slot
                        if (!(rowX < hoveredRect.left + edge)) {
                            if (rowX > hoveredRect.right - edge) {
                                orderIndex++
                            } else {
                                orderIndex = currentIndex
                            }
                        }
                    }

                    // State and haptics change only when the slot moves or the task first enters
                    // the all-day row, so staying over one slot gives no repeated ticks.
                    if (orderIndex != currentIndex || !next.isOverAllDay) {
                        next = next.copy(
                            dragOffsetX = dragOffsetX,
                            dragOffsetY = dragOffsetY,
                            touchX = position.x,
                            touchY = position.y,
                            newStartTime = null,
                            isOverTimeline = false,
                            isOverAllDay = true,
                            hoveringAllDayIndex = orderIndex,
                            isOverInboxSideContainer = false
                        )
                        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    }
                }
                // Offsets and touch point are written on every all-day move, even when the slot
                // stays the same.
                next = next.copy(
                    dragOffsetX = dragOffsetX,
                    dragOffsetY = dragOffsetY,
                    touchX = position.x,
                    touchY = position.y
                )
            }
            // One write per move lets observers see the whole new state at once.
            dragState.value = next
        }
    }

    override fun onDrop() {
        val state = dragState.value
        val task = state.activeTask

        val landed = state.landedDay
        // Without an active task or landed day, nothing is dispatched and the state is left as it
        // is.
        if (task == null) {
            return
        }

        if (landed == null) {
            return
        }

        val isEditorOpen = EditorStates.isOpen(focusedDay)

        val inboxCallback = bounds.inboxCallback

        // A drop on the side container is handled only by the inbox callback; this controller
        // neither resets its state nor gives haptic feedback in that case.
        if (!isEditorOpen && state.isOverInboxSideContainer) {
            // Dropped on the inbox side container: its own callback handles the drop
            inboxCallback.value?.onDrop()
        } else {

            val isCreatingNewTask = state.isCreatingNewTask
            val snapPreviewTime = state.snapPreviewTime
            val isOverAllDay = state.isOverAllDay
            val hoveredDay = state.currentHomeDestination
            val activeTarget = state.activeTarget
            val isOverTimeline = state.isOverTimeline
            // A new task from the FAB is never placed directly; each branch opens the editor with
            // magic search, and only the mode, date, source and time differ.
            if (isCreatingNewTask) {
                // A hover target takes precedence over the timeline and all-day flags.
                if (activeTarget != null) {
                    when (activeTarget) {
                        DropTarget.InboxTab -> {
                            onNavigateToEditor(EditorScreenBundle(
                                initialMode = EditorMode.INBOX,
                                initialDate = landed,
                                source = DropSource.DROP_INBOX_BUTTON,
                                shouldLaunchMagicSearch = true
                            ))
                        }
                        // A week-day target with no stored day opens nothing.
                        DropTarget.WeekDay -> {
                            if (hoveredDay != null) {
                                onNavigateToEditor(EditorScreenBundle(
                                    initialMode = EditorMode.CREATE,
                                    initialDate = hoveredDay.date,
                                    source = DropSource.DROP_WEEKDAY,
                                    shouldLaunchMagicSearch = true
                                ))
                            }
                        }
                        else -> {
                            onNavigateToEditor(EditorScreenBundle(
                                initialMode = EditorMode.CREATE,
                                initialDate = landed,
                                source = DropSource.DROP_DAY,
                                shouldLaunchMagicSearch = true
                            ))
                        }
                    }
                } else if (isOverTimeline && snapPreviewTime != null) {
                    onNavigateToEditor(EditorScreenBundle(
                        initialMode = EditorMode.CREATE,
                        initialDate = landed,
                        source = DropSource.DROP_DAY,
                        initialTime = snapPreviewTime.r().toFloatHours(),
                        shouldLaunchMagicSearch = true
                    ))
                } else if (isOverAllDay) {
                    onNavigateToEditor(EditorScreenBundle(
                        initialMode = EditorMode.ALL_DAY,
                        initialDate = landed,
                        source = DropSource.DROP_DAY,
                        shouldLaunchMagicSearch = true
                    ))
                } else {
                    onNavigateToEditor(EditorScreenBundle(
                        initialMode = EditorMode.CREATE,
                        initialDate = landed,
                        source = DropSource.DROP_DAY,
                        shouldLaunchMagicSearch = true
                    ))
                }
            } else {
                val isAllDay = task.isAllDay
                // For an existing task, the order of checks is hover target, then FAB, then
                // timeline, then all-day row; if none matches, nothing is dispatched but the state
                // is still cleared below.
                if (activeTarget != null) {
                    when (activeTarget) {
                        DropTarget.InboxTab -> onDropTask(DropType.TimelineToInbox, task, landed, null, null)
                        DropTarget.WeekDay -> {
                            // Inbox tasks and timed tasks moved to a week day both count as
                            // TimedToTimed; only all-day tasks count as AllDayReorder.
                            val dropType = if (task.isInInbox) {
                                DropType.TimedToTimed
                            } else if (isAllDay) {
                                DropType.AllDayReorder
                            } else {
                                DropType.TimedToTimed
                            }

                            if (hoveredDay != null) {
                                val day = hoveredDay.date
                                // The task keeps its local start time of day on the new date and
                                // passes its current order.
                                val startTime = DateTime(day).withTime(task.localStartTime)
                                onDropTask(dropType, task, day, startTime, task.order)
                            }
                        }
                        else -> Unit
                    }
                } else if (state.isOverFab) {
                    // Releasing an existing task on the FAB sends a Delete drop.
                    onDropTask(DropType.Delete, task, landed, null, null)
                } else if (isOverTimeline && snapPreviewTime != null) {
                    val dropType = if (isAllDay) DropType.AllDayToTimed else DropType.TimedToTimed
                    onDropTask(dropType, task, landed, snapPreviewTime, null)
                } else if (isOverAllDay) {
                    val dropType = if (!isAllDay) DropType.TimedToAllDay else DropType.AllDayReorder
                    val allDayIndex = state.hoveringAllDayIndex
                    // The pending drop records the task id and target slot before onDropTask runs.
                    pendingAllDayDrop.value = PendingAllDayTaskDrop(task.id, allDayIndex)
                    onDropTask(dropType, task, landed, null, allDayIndex)
                }
            }
            // Tasks whose group is the inbox also reset the inbox side container, unless an editor
            // is open.
            if (task.group == DragSource.INBOX && !isEditorOpen) {
                inboxCallback.value?.reset()
            }
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            // Clearing the state last means every branch above reads the values from the drag.
            dragState.value = DragState()
        }
    }
}
