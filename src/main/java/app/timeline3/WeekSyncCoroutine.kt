/*
 * Moves the week calendar to the week in selectedWeekState when it shows a different one, keeping
 * isSyncing true while it moves.
 */
package app.timeline3

import android.util.Log
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal suspend fun weekSyncCoroutine(
    viewModel: WeekCalendarState,
    pagerState: PagerState,
    selectedWeekState: State<Int>,
    isSyncing: MutableState<Boolean>
) {
    if (viewModel.config.weekConfig.currentWeekIndex() != selectedWeekState.value) {
        Log.d("timeline", "[1.5 UI] Sync calendar to week=${selectedWeekState.value} from page=${pagerState.currentPage} targetPage=${pagerState.targetPage} isScrolling=${pagerState.isScrollInProgress}")
        isSyncing.value = true
        try {
            // While a scroll is already in progress it calls scrollToWeek instead of the animated
            // call; the finally clears isSyncing even if the call throws or is cancelled.
            if (pagerState.isScrollInProgress) {
                viewModel.scrollToWeek(selectedWeekState.value)
            } else {
                viewModel.animateScrollToWeek(selectedWeekState.value)
            }
        } finally {
            isSyncing.value = false
        }
    }
}
