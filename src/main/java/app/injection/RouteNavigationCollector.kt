/*
 * Maps navigation routes to analytics screen paths and tracks them. Kind 0 covers the editor,
 * onboarding and paywall route patterns, and any other kind covers the four top-level tabs. Routes
 * that match nothing produce no event.
 */
package app.injection

import app.tracking.AnalyticsHook
import app.tracking.Screen
import app.tracking.track
import kotlinx.coroutines.flow.FlowCollector

class RouteNavigationCollector(private val navigator: AnalyticsHook, private val kind: Int) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        when (kind) {
            0 -> {
                // Matching is on the full route template string, so any change to its arguments
                // makes the match fail and the route goes untracked.
                val route = when (value) {
                    "editor/{taskId}?status={editorStatusParam}&analyticsSource={analyticsSourceParam}&selectedDay={selectedDayParam}&loadAiTask={loadPendingAiTask}&openTaskDetailsDirectly={openTaskDetailsDirectly}&startTime={startTimeParam}&orderIndex={orderIndexParam}" -> "/editor"
                    "onboarding?showcase={showcase}" -> "/onboarding"
                    "premium?placementId={placement}" -> "/paywall"
                    else -> null
                }

                route?.let {
                    navigator.track(
                        Screen(path = it)
                    )
                }
            }
            else -> {
                // Plain tab names map one to one, for example ai_planner becomes /assistant.
                val route = when (value) {
                    "timeline" -> "/timeline"
                    "inbox" -> "/inbox"
                    "ai_planner" -> "/assistant"
                    "settings" -> "/settings"
                    else -> null
                }

                route?.let {
                    navigator.track(
                        Screen(path = it)
                    )
                }
            }
        }
    }
}
