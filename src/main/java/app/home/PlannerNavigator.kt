package app.home

import androidx.navigation.NavHostController
import app.injection.NavRoute

/** Navigation of the home screen: its tabs (timeline, inbox) and the screens opened from them. */
class PlannerNavigator(
    @JvmField val navController: NavHostController,
    /** The app's navigation, where the editor, the paywall and the onboarding open. */
    val appNavigation: NavHostController? = null,
) {

    fun navigate(route: String) {
        navController.navigate(route)
    }

    fun navigate(route: NavRoute) = navigate(route.route)

    /** Shows a tab, keeping one copy of each tab's stack. */
    fun openTab(route: String) {
        navController.navigate(route) { NavigationLambda(this@PlannerNavigator, 1)(this) }
    }
}
