package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import app.telrovel.TelroVelViewModel
import app.ui.compose4.TelroVelRoute

/**
 * The "ai_planner" route of the planner graph: the assistant tab with its view model. A proposed
 * task opens in the editor (TaskAndTypefaceLambda kind 0); the other links go to the AI terms,
 * the paywall, the timeline, the AI troubleshooting screen and the settings.
 */
class TelroVelContent(
    val cornerRadius: Float,
    val navigateToEditor: (Any?) -> Unit,
    val navigator: PlannerNavigator,
    val navigateToPremium: (Any?) -> Unit,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val body: @Composable () -> Unit = {
            TelroVelRoute(
                hiltViewModel<TelroVelViewModel>(),
                cornerRadius,
                TaskAndTypefaceLambda(navigateToEditor, 0) as (String, String, String, Boolean) -> Unit,
                { navigator.navController.navigate("ai_terms") },
                navigateToPremium,
                { navigator.navController.navigate("timeline") },
                { navigator.navController.navigate("ai_troubleshooting") },
                { navigator.navController.navigate("settings_graph") },
            )
        }
        (body as (Composer, Int) -> Unit)(p3 as Composer, 0)
        return Unit
    }
}
