package app.home

import androidx.compose.runtime.MutableState
import androidx.navigation.NavDestination
import layout.isExpanded

/**
 * Keeps the shown tab in step with the layout: outside the expanded layout the inbox route
 * is left for the timeline and [visible] is set; in the expanded layout the inbox is opened
 * again while [visible] is set and the timeline is not shown.
 */
class TabSyncCoroutine(
    val filter: W.f_2,
    val screenState: NavDestination?,
    val navigator: PlannerNavigator,
    val visible: MutableState<Boolean>,
) {
    suspend fun run() {
        val expanded = isExpanded(filter)
        if (!expanded && screenState?.route == "inbox") {
            navigator.navigate("timeline")
            visible.value = true
        }
        // Both conditions read the screenState captured at launch, so a navigation made by the
        // first block is not seen here.
        if (isExpanded(filter) && screenState?.route != "timeline" && visible.value) {
            navigator.navigate("inbox")
        }
    }
}
