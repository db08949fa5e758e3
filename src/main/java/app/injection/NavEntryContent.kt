/*
 * Composable content for a navigation entry that picks one of four screens using a case index
 * fixed at construction: 0 paywall, 1 analytics, 2 privacy policy, and any other value comparator.
 * Every case runs the same steps in the same order. It builds a callback from the host view's
 * parent and registers it as a side effect, which runs after each successful composition. It then
 * remembers a navigation action for the controller and passes it to the screen.
 */
package app.injection

import android.view.ViewParent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.navigation.NavBackStackEntry
import app.navigation.NavigationLambda
import app.util.ComposeUtils
import app.util.AnalyticsScreen
import app.util.PrivacyPolicyScreen
import app.inbox.ComparatorUtil

class NavEntryContent(private val navController: N2.H_2, private val caseIndex: Int) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        when (caseIndex) {
            0 -> {
                // The parent is cast with as?, so a null parent or one of another type gives the
                // lambda a null target; keying remember on that cast value rebuilds the lambda
                // only when the parent changes.
                val onBackClick = LocalView.current.parent.let { viewParent: ViewParent? ->
                    remember(viewParent as? q1.t_2) {
                        NavigationLambda(viewParent as? q1.t_2, 1)
                    }
                }
                SideEffect(onBackClick)
                // The numbers 1, 4, 7 and 8 set which action each case gets, and keying on
                // navController keeps the same instance across recompositions.
                val onNavigate = remember(navController) { NavigationAction(navController, 1) }
                ComposeUtils.PaywallScreen(onNavigate)
            }
            1 -> {
                val onBackClick = LocalView.current.parent.let { viewParent: ViewParent? ->
                    remember(viewParent as? q1.t_2) {
                        NavigationLambda(viewParent as? q1.t_2, 2)
                    }
                }
                SideEffect(onBackClick)
                val onNavigate = remember(navController) { NavigationAction(navController, 4) }
                ComposeUtils.AnalyticsScreen(null, onNavigate)
            }
            2 -> {
                val onBackClick = LocalView.current.parent.let { viewParent: ViewParent? ->
                    remember(viewParent as? q1.t_2) {
                        NavigationLambda(viewParent as? q1.t_2, 3)
                    }
                }
                SideEffect(onBackClick)
                val onNavigate = remember(navController) { NavigationAction(navController, 7) }
                ComposeUtils.PrivacyPolicyScreen(null, onNavigate)
            }
            else -> {
                val onBackClick = LocalView.current.parent.let { viewParent: ViewParent? ->
                    remember(viewParent as? q1.t_2) {
                        NavigationLambda(viewParent as? q1.t_2, 4)
                    }
                }
                SideEffect(onBackClick)
                val onNavigate = remember(navController) { NavigationAction(navController, 8) }
                ComparatorUtil.ComparatorScreen(null, onNavigate)
            }
        }
    }
}
