/*
 * Watches the calendar's current and next week and hands each resulting pair, together with the
 * pager and UI state holders, to calendarSettleCollector.
 */
package app.timeline3

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.combine

internal suspend fun observeWeekSyncCoroutine(
    viewModel: WeekCalendarState,
    pagerState: PagerState,
    weekState: (Int) -> Unit,
    selectedDayState: MutableState<Int>,
    isLoading: MutableState<Boolean>,
    syncState: MutableState<Boolean>,
) {
    // combine emits once both snapshot flows have a value and again whenever either changes,
    // pairing the latest of each; collect keeps running until the calling coroutine is cancelled.
    combine(
        snapshotFlow { viewModel.currentWeek },
        snapshotFlow { viewModel.nextWeek }
    ) { currentWeek, nextWeek ->
        currentWeek to nextWeek
    }.collect { (currentWeek, nextWeek) ->
        calendarSettleCollector(
            viewModel = viewModel,
            pagerState = pagerState,
            weekState = weekState,
            selectedDayState = selectedDayState,
            isLoading = isLoading,
            syncState = syncState,
            currentWeek = currentWeek,
            nextWeek = nextWeek,
        )
    }
}
