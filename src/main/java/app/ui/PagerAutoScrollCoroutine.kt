/*
 * Runs a polling loop for the length of a task drag. Each pass reads the shared drag and bounds
 * state, works out whether the pointer sits in an edge zone of the timeline, and requests a
 * one-page scroll when the cooldown allows it. The scroll itself runs in a separate coroutine
 * launched on scope, so polling continues while the pager animates. The time of the last scroll is
 * written back into dragState, and the next pass reads the cooldown from there.
 */
package app.ui

import android.util.Log
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import app.task.DragState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * While a task is being dragged, checks every 50 ms whether the drag position lies within 40 of
 * the timeline's left or right edge and, at most once per second, scrolls the pager one page
 * towards that edge.
 */
class PagerAutoScrollCoroutine(
    private val dragState: MutableState<DragState>,
    private val boundsState: MutableState<Rect>,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val pages: List<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(effectScope: CoroutineScope) {
        while (true) {
            // Ending the drag is the only way this loop returns; otherwise it keeps running until
            // its coroutine is cancelled.
            if (dragState.value.activeTask == null) return
            val task = dragState.value.activeTask
            val timelineBounds = boundsState.value
            val emptyRect = Rect.Zero
            // Nothing is decided while the bounds are still Rect.Zero or while a page animation is
            // running, so no new request is made during an animation.
            if (task != null && timelineBounds != emptyRect && !pagerState.isScrollInProgress) {
                val currentX = dragState.value.dragOffsetX
                val leftTrigger = timelineBounds.left + 40.0f
                val rightEdge = timelineBounds.right
                val rightTrigger = rightEdge - 40.0f
                val now = System.currentTimeMillis()
                val lastHPagerScrollTime = dragState.value.lastHorizontalPagerScrollTime
                val leftEdge = timelineBounds.left
                val insideBounds = currentX <= rightEdge && leftEdge <= currentX
                // Edge zones count only inside the bounds: with left 0 and right 1000, x 30 gives
                // Left, x 975 gives Right, and x 500 or x 1010 gives null.
                val currentEdge = if (insideBounds && currentX < leftTrigger) {
                    PageEdge.Left
                } else if (insideBounds && currentX > rightTrigger) {
                    PageEdge.Right
                } else {
                    null
                }
                val currPage = pagerState.currentPage
                Log.d(
                    "timeline",
                    "[H-PAGER] task=${task.id} currentPage=$currPage currentX=$currentX leftBound=$leftEdge rightBound=$rightEdge leftEdge=$leftTrigger rightEdge=$rightTrigger isWithinTimelineBounds=$insideBounds currentEdge=$currentEdge lastScrollTime=$lastHPagerScrollTime now=$now"
                )
                val targetPage = when (currentEdge) {
                    null -> null
                    // Targets are clamped to the page list: Left on page 0 gives -1, which takeIf
                    // turns into null, and Right on the last page likewise yields null.
                    PageEdge.Left -> (pagerState.currentPage - 1).takeIf { it >= 0 }
                    PageEdge.Right -> (pagerState.currentPage + 1).takeIf { it <= pages.lastIndex }
                }
                val cooldownMs = 1000L
                // With a last scroll at 1000 ms, now 1800 gives 800 and is skipped, while now 2000
                // gives 1000 and scrolls; a null time scrolls at once.
                val shouldScroll = lastHPagerScrollTime == null || now - lastHPagerScrollTime >= cooldownMs
                if (targetPage != null && shouldScroll) {
                    // The timestamp is stored before launching, so the cooldown counts from the
                    // request rather than from the end of the animation.
                    dragState.value = dragState.value.copy(lastHorizontalPagerScrollTime = now)
                    Log.d(
                        "timeline",
                        "[H-PAGER] animate to page=$targetPage from=${pagerState.currentPage} edge=$currentEdge lastScrollTime=$lastHPagerScrollTime now=$now"
                    )
                    // Launching on scope instead of waiting here keeps the polling passes going
                    // while the animation runs.
                    scope.launch(block = PagerScrollCoroutine(pagerState, targetPage))
                } else if (targetPage != null && !shouldScroll) {
                    Log.d(
                        "timeline",
                        "[H-PAGER] skip animate due to cooldown page=$targetPage from=${pagerState.currentPage} edge=$currentEdge lastScrollTime=$lastHPagerScrollTime now=$now"
                    )
                }
            } else if (task != null && timelineBounds == emptyRect) {
                Log.d("timeline", "[H-PAGER] skip auto-scroll because bounds are not ready")
            }
            delay(50L)
        }
    }
}
