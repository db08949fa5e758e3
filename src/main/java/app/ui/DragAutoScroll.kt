/*
 * Runs one auto-scroll pass for a drag. invoke reads the shared drag state and the rectangle in
 * rectState, chooses a direction once, then suspends in a loop that scrolls the LazyListState
 * until the drag ends or leaves the edge band.
 */
package app.ui

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import app.drag.DragState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Scrolls the list in steps of 10 px every 10 ms while a dragged item stays
 * inside the list bounds and within 100 px of its top or bottom edge.
 */
class DragAutoScroll(
    private val dragState: MutableState<DragState>,
    private val rectState: MutableState<Rect>,
    private val scrollable: LazyListState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val activeTask = dragState.value.activeTask
        val bnds = rectState.value
        // A null task means no drag is in progress, and a Rect.Zero rectangle counts as bounds not
        // yet known, so nothing scrolls.
        if (activeTask == null || bnds == Rect.Zero) return

        val x = dragState.value.dragOffsetX
        val y = dragState.value.dragOffsetY
        val inBounds = x in bnds.left..bnds.right && y in bnds.top..bnds.bottom
        if (!inBounds) return

        val l = 100f
        val topThreshold = bnds.top + l
        val bottomThreshold = bnds.bottom - l

        // Example: with top 0 and bottom 1000 the thresholds are 100 and 900, so y 50 scrolls by
        // -10 and y 950 by 10.
        val scrollAmount = when {
            y < topThreshold -> -10f
            y > bottomThreshold -> 10f
            else -> 0f
        }

        if (scrollAmount == 0f) return

        // The direction and the captured bnds stay fixed for the whole loop; only the offsets and
        // the task are re-read on each step.
        while (true) {
            val currentX = dragState.value.dragOffsetX
            val currentY = dragState.value.dragOffsetY
            val stillIn = currentX in bnds.left..bnds.right && currentY in bnds.top..bnds.bottom
            val stillScrolling = if (scrollAmount < 0f) currentY < topThreshold else currentY > bottomThreshold
            if (dragState.value.activeTask == null || !stillIn || !stillScrolling) break

            scrollable.scrollBy(scrollAmount)
            delay(10)
        }
    }
}
