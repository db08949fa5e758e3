/*
 * Collects the route flow built from viewModel.D and reports screen views through
 * RouteNavigationCollector in its kind 0 mode.
 */
package app.injection

import N2.H_2
import N2.D
import app.tracking.AnalyticsHook
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

class DeepLinkRouteCollector(
    private val viewModel: H_2,
    private val navigator: AnalyticsHook
) {
    @OptIn(FlowPreview::class)
    suspend fun run() {
        // Repeated routes are dropped, and a route is reported only once it has stayed unchanged
        // for 300 ms, so a quick run of changes yields one event.
        RouteFlow(viewModel.D, 0)
            .distinctUntilChanged()
            .debounce(300L)
            .collect(RouteNavigationCollector(navigator = navigator, kind = 0))
    }
}
