/*
 * Holds one immutable snapshot of a drag-and-drop gesture. It records the dragged task, where its
 * row started, the drag offsets and the window and touch positions, which targets are hovered, and
 * the candidate new start and end times with their labels. Being a data class, it is changed
 * through copy, and snapPreviewTime only reads back newStartTime.
 */
package app.task

import androidx.compose.ui.geometry.Rect as Rect2
import app.home.HomeTab
import app.timeline3.WeekDay
import app.timeline3.WeekDayKey
import org.joda.time.DateTime

/**
 * A default DragState carries no task: the times are null, the coordinates are zero, every flag is
 * false, and each index field holds -1 as its no-position value.
 */
data class DragState(
    val activeTask: DragAndDropTask? = null,

    val initialRowX: Float = 0f,
    val initialRowY: Float = 0f,

    val dragOffsetX: Float = 0f,
    val dragOffsetY: Float = 0f,

    val windowPositionX: Float = 0F,
    val windowPositionY: Float = 0F,

    val isElevated: Boolean = false,
    val hoverStartTime: Long? = null,

    val newStartTime: DateTime? = null,
    val newEndTime: DateTime? = null,
    val newStartTimeLabel: String? = null,
    val newEndTimeLabel: String? = null,

    val currentReorderIndex: Int = -1,
    val lastHitId: String? = null,
    val isOverTimeline: Boolean = false,
    val isOverAllDay: Boolean = false,
    val isOverFab: Boolean = false,
    val hoveringAllDayIndex: Int = -1,
    val isInboxTaskComplete: Boolean = false,
    val hoveringDayId: WeekDayKey? = null,

    val activeTargetRect: Rect2? = null,
    val activeTarget: ActiveTarget? = null,
    val showTargetIndicator: Boolean = false,
    val landedDay: String? = null,

    val currentHomeDestination: WeekDay? = null,
    val isCreatingNewTask: Boolean = false,
    val isOverInboxSideContainer: Boolean = false,
    val lastHorizontalPagerScrollTime: Long? = null,

    val touchX: Float = 0f,
    val touchY: Float = 0f,
    val originTab: HomeTab? = null,
    val originalIndexForAllDay: Int = -1,
    val hoverBounds: Rect2? = null,
    val isHoveringDropTarget: Boolean = false,
) {
    /** The snapped start time the dragged task would land on, as the view model reported it (DragTask). */
    val snapPreviewTime: DateTime? get() = newStartTime
}
