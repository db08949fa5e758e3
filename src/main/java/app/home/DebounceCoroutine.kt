package app.home

import N2.D
import app.analytics.Analytics
import app.tracking.RouteFlow
import app.tracking.TrackingCollector
import kotlinx.coroutines.flow.debounce

/**
 * Collects the navigation controller's flow, debounced by 300 ms, into a tracking collector.
 */
class DebounceCoroutine(
    val navigator: PlannerNavigator,
    val analytics: Analytics,
) {
    suspend fun run() {
        val entries = navigator.navController.D
        // With a 300 ms debounce, only a value that stays current for 300 ms is tracked; quick
        // successive navigations are dropped.
        Xa.i0_2.m(RouteFlow(entries, 1))
            .debounce(300L)
            .collect(TrackingCollector(analytics, 1))
    }
}
