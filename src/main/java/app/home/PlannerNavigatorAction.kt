package app.home

import app.injection.AiTermsRoute
import app.injection.AnalyticsRoute
import app.injection.CloudTermsRoute
import app.injection.ScheduledNotificationsRoute
import app.navigation.NavigationHandler

/**
 * The planner graph's navigation callbacks by kind: 2 shows the timeline tab (what a dragged inbox
 * task held over the selected day's target opens); the others are the settings screen's rows in
 * the order it takes them: 3 analytics, 6 cloud terms, 4 AI terms, 7 account, 0 acknowledgements,
 * 5 notification troubleshooting and 1 the onboarding shown again (on the app's navigation).
 */
class PlannerNavigatorAction(val navigator: PlannerNavigator, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> NavigationHandler(navigator.appNavigation!!, 4)(true)
            2 -> navigator.openTab("timeline")
            3 -> navigator.navigate(AnalyticsRoute.INSTANCE)
            4 -> navigator.navigate(AiTermsRoute.INSTANCE)
            5 -> navigator.navigate(ScheduledNotificationsRoute.INSTANCE)
            6 -> navigator.navigate(CloudTermsRoute.INSTANCE)
            7 -> navigator.navigate("account")
            // The program has no acknowledgements screen.
            else -> Unit
        }
    }
}
