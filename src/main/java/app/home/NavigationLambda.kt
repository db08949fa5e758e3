package app.home

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.functions.Function1

/**
 * One-argument lambda selected by [kind]: 0 opens the inbox route for any text it receives,
 * otherwise it configures navigation options to pop up to the graph's start destination.
 */
class NavigationLambda(
    val navigator: PlannerNavigator,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The text itself is ignored; the cast only rejects a non-String argument.
                p1 as String
                navigator.navigate("inbox")
            }
            else -> {
                val options = p1 as NavOptionsBuilder
                // Popping to the start destination with saveState, plus launchSingleTop and
                // restoreState, keeps one copy of each tab and restores its saved stack on return.
                options.popUpTo(navigator.navController.graph.findStartDestination().id) {
                    saveState = true
                }
                options.launchSingleTop = true
                options.restoreState = true
            }
        }
    }
}
