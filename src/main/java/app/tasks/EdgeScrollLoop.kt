/*
 * Scrolls a lazy list while a dragged task is held near the list's top or bottom edge. Each invoke
 * returns at once unless a task is active, the bounds are measured and the touch lies inside them.
 * It then takes a direction from the edge band that holds the touch and loops, scrolling a fixed
 * step and re-reading the drag position on each pass, until the touch no longer qualifies.
 */
package app.tasks

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import app.task.DragState
import kotlinx.coroutines.delay

/** 边缘滚动监听循环 */
class EdgeScrollLoop(
    val boundsState: MutableState<Rect>,
    val offsetState: MutableState<DragState>,
    val scrollAnimation: LazyListState
) {
    /** 滚动边界大小 */
    private val edgeSize = 100f

    private var topEdge = 0f
    private var bottomEdge = 0f
    private var speed = 0f

    suspend operator fun invoke() {
        val currentBounds = boundsState.value

        // Nothing runs until a task is dragged and the list bounds have been measured.
        // Rect.Zero means they have not been measured yet.
        if (offsetState.value.activeTask == null || currentBounds == Rect.Zero) return

        val currentTouchX = offsetState.value.windowPositionX
        val currentTouchY = offsetState.value.windowPositionY

        // 检查触摸点是否在滚动区域内
        val isInScrollableArea = currentTouchX in (currentBounds.left..currentBounds.right) &&
                currentTouchY in (currentBounds.top..currentBounds.bottom)

        if (!isInScrollableArea) return

        // 计算滚动边界
        topEdge = currentBounds.top + edgeSize
        bottomEdge = currentBounds.bottom - edgeSize

        // 确定滚动方向和速度
        speed = when {
            // With bounds top 200 and bottom 1000 the bands end at 300 and 900, so a touch at Y
            // 250 scrolls up 10 per step and a touch at 950 scrolls down.
            currentTouchY < topEdge -> -10f
            currentTouchY > bottomEdge -> 10f
            else -> 0f
        }
        if (speed == 0f) return

        while (true) {
            // 检查是否仍然满足滚动条件
            val updatedTouchX = offsetState.value.windowPositionX
            val updatedTouchY = offsetState.value.windowPositionY
            val stillInBounds = updatedTouchX in (currentBounds.left..currentBounds.right) &&
                    updatedTouchY in (currentBounds.top..currentBounds.bottom)
            // The direction stays fixed for the whole call, so a touch that jumps into the other
            // band ends the loop instead of reversing it.
            val shouldContinueScrolling = if (speed < 0f) updatedTouchY < topEdge else updatedTouchY > bottomEdge

            if (offsetState.value.activeTask == null || !stillInBounds || !shouldContinueScrolling) break
            scrollAnimation.scrollBy(speed)
            delay(10)
        }
    }
}
