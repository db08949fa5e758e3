/*
 * Adds the home's destinations to a navigation graph. invoke first passes the stored callbacks and
 * states to PlannerNavGraph, which registers the planner graph on the builder. It then adds the
 * account and sync screens directly.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import account.presentation.AccountRoute
import account.presentation.SyncRoute
import app.navigation.HomeCallbacks

/** The home content's graph builder: the planner graph over the home's navigation, its values in the planner graph's order. */
class HomeGraphBuilder(
    val appState: W.f_2,
    val dragState: MutableState<*>,
    val dragBounds: HomeCallbacks,
    val navigateToEditor: Function1<*, *>,
    val navigator: PlannerNavigator,
    val snackbarHostState: V.f5_2,
    val navigateToPremium: Function1<*, *>,
    val timelineState: MutableState<*>,
    val topPadding: Float,
    val navigateBack: Function1<*, *>,
) : (NavGraphBuilder) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(builder: NavGraphBuilder) {
        PlannerNavGraph(
            appState,
            dragState as d0.c0_2,
            dragBounds,
            navigateToEditor as (Any?) -> Unit,
            navigator,
            snackbarHostState,
            navigateToPremium as (Any?) -> Unit,
            timelineState as d0.c0_2,
            topPadding,
            navigateBack as (Any?) -> Unit,
        )(builder)
        // The account screen's first callback opens the cloud terms through PlannerNavigatorAction
        // kind 6. Its second opens the sync screen on the home navigation.
        builder.composable("account") { AccountRoute({ PlannerNavigatorAction(navigator, 6).invoke() }, { navigator.navigate("sync") }) }
        // The sync screen's callback opens the paywall with a null placement.
        builder.composable("sync") { SyncRoute { (navigateToPremium as (Any?) -> Unit)(null) } }
    }
}
