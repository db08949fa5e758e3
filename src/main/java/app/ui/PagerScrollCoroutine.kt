/*
 * Animates the pager to targetPage over 600 ms with a tween; the drag auto-scroll loop launches
 * one of these for each page step.
 */
package app.ui

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class PagerScrollCoroutine(
    private val pagerState: PagerState,
    private val targetPage: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(launchScope: CoroutineScope) {
        val spec = tween<Float>(durationMillis = 600, easing = r.y_2.a)
        pagerState.animateScrollToPage(targetPage, animationSpec = spec)
    }
}
