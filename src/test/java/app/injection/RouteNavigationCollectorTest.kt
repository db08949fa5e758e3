/*
 * Checks which navigation routes RouteNavigationCollector reports as screens to an AnalyticsHook,
 * for two collectors built with 0 and 1. The hook records only screen paths, in the order they are
 * captured. Routes without a mapping, and null, add nothing, so the final list shows exactly which
 * routes map to which paths.
 */
package app.injection

import app.tracking.AnalyticsHook
import app.tracking.Event
import app.tracking.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class RouteNavigationCollectorTest {

    @Test
    fun tracksOnlyTheMappedRoutesAsScreens() = runBlocking {
        val screens = mutableListOf<String>()
        val tracker = object : AnalyticsHook {
            override fun captureEvent(event: Event) {}

            override fun captureScreen(screen: Screen) {
                screens += screen.path
            }
        }
        val routes = RouteNavigationCollector(tracker, 0)
        routes.emit("premium?placementId={placement}")
        routes.emit("onboarding?showcase={showcase}")
        // This home route and the null after it add no screen.
        routes.emit("home?action={homeAction}&taskId={taskId}&taskDay={taskDay}&token={token}")
        routes.emit(null)
        val tabs = RouteNavigationCollector(tracker, 1)
        tabs.emit("inbox")
        tabs.emit("ai_planner")
        // The premium route the first collector tracked is not tracked here, so the second
        // constructor argument selects which routes count.
        tabs.emit("premium?placementId={placement}")
        assertEquals(listOf("/paywall", "/onboarding", "/inbox", "/assistant"), screens)
    }
}
