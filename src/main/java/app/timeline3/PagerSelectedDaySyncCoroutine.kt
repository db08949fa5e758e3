/*
 * Moves the day pager to the index held in selectedDayState, logging the view-model and pager
 * positions first.
 */
package app.timeline3

import android.util.Log
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

internal suspend fun pagerSelectedDaySyncCoroutine(
    uiState: Timeline,
    pagerState: PagerState,
    selectedDayState: MutableState<Int>,
) {
    Log.d(
        "timeline",
        "[1 VM->UI] Current selected day: ${uiState.selectedDay} | current selected week index: ${uiState.currentWeekIndex} | current selected day index: ${selectedDayState.value} | current page ${pagerState.currentPage}"
    )

    // Scrolls only when the pager is off the selected index, so matching positions start no
    // animation; the 600 ms scroll suspends until it ends.
    if (pagerState.currentPage != selectedDayState.value) {
        Log.d(
            "timeline",
            "[1 VM->UI] Animate pager to ${selectedDayState.value}"
        )
        pagerState.animateScrollToPage(
            selectedDayState.value, animationSpec = tween(
                durationMillis = 600,
                easing = r.y_2.a
            )
        )
    }
}
