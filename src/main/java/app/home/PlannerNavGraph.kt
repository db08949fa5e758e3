/*
 * Builds the planner's navigation graph as a function applied to a NavGraphBuilder. It registers
 * two top-level destinations, inbox and timeline, and then two nested graphs. One nested graph
 * holds the AI planner and its troubleshooting screen. The other holds settings, its sub-screens
 * and three dialogs. Every destination's content is assembled from the constructor's shared state
 * and callbacks. Many screen callbacks are PlannerNavigatorAction instances on the same navigator
 * that differ only in an integer selector. Transitions come from RouteLambda outside the settings
 * graph and from SettingsTransition inside it.
 */
package app.home

import ai.AiTroubleshootingContent
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import androidx.navigation.navigation
import common.CallbackLambda
import layout.isExpanded
import motion.SettingsTransition
import planner.InboxContent
import routes.RouteLambda
import screens.DialogContent
import screens.ScreenContent
import settings.SettingsContent
import timeline.TimelineContent
import viewmodel.TaskViewModel

class PlannerNavGraph(
    val appState: W.f_2,
    val colorScheme: d0.c0_2,
    val repository: TaskViewModel,
    val navigateToEditor: (Any?) -> Unit,
    val navigator: PlannerNavigator,
    val snackbarHostState: V.f5_2,
    val navigateToPremium: (Any?) -> Unit,
    val timelineTheme: d0.c0_2,
    val cornerRadius: Float,
    val navigateBack: (Any?) -> Unit
) : (NavGraphBuilder) -> Unit {
    /**
     * Each nested graph's startDestination must name one of its own composable routes. Renaming
     * "ai_planner" or "settings" therefore means changing the matching startDestination as well.
     */
    override operator fun invoke(builder: NavGraphBuilder) {
        // The inbox destination is the only one that declares an argument, selectedDayParam.
        val arguments = listOf(navArgument("selectedDayParam", RouteLambda(24)))
        builder.composable(
            "inbox",
            arguments = arguments,
            enterTransition = RouteLambda(25),
            exitTransition = RouteLambda(26),
            popEnterTransition = RouteLambda(27),
            popExitTransition = RouteLambda(28),
            content = l0.c_2(
                1766524667,
                InboxContent(appState, colorScheme, repository, navigateToEditor, PlannerNavigatorAction(navigator, 2), 0),
                true
            )
        )
        // Timeline receives timelineTheme rather than colorScheme. It also receives the navigator
        // itself instead of a PlannerNavigatorAction wrapper.
        builder.composable(
            "timeline",
            enterTransition = RouteLambda(7),
            exitTransition = RouteLambda(8),
            popEnterTransition = RouteLambda(9),
            popExitTransition = RouteLambda(10),
            content = l0.c_2(
                4892686,
                TimelineContent(appState, colorScheme, repository, timelineTheme, navigateToEditor, navigator),
                true
            )
        )
        // Navigating to "ai_planner_graph" lands on ai_planner, and ai_troubleshooting is
        // registered inside the same nested graph.
        builder.navigation(startDestination = "ai_planner", route = "ai_planner_graph") {
            composable(
                "ai_planner",
                enterTransition = RouteLambda(11),
                exitTransition = RouteLambda(12),
                popEnterTransition = RouteLambda(13),
                popExitTransition = RouteLambda(14),
                content = l0.c_2(
                    1818946355,
                    TelroVelContent(cornerRadius, navigateToEditor, navigator, navigateToPremium),
                    true
                )
            )
            composable(
                "ai_troubleshooting",
                enterTransition = RouteLambda(15),
                exitTransition = RouteLambda(16),
                popEnterTransition = RouteLambda(17),
                popExitTransition = RouteLambda(18),
                content = l0.c_2(-29547926, AiTroubleshootingContent(navigator, 2), true)
            )
        }
        // The controller is read once here, so the settings sub-screens and dialogs below work on
        // it directly rather than through the navigator.
        val navController = navigator.navController
        builder.navigation(startDestination = "settings", route = "settings_graph") {
            // SettingsContent receives its callbacks by position. These are navigator actions with
            // selectors 3 and 6, then navigateToPremium, then selectors 4, 7, 0 and 5, then
            // navigateBack wrapped in CallbackLambda, and finally selector 1. Reordering them
            // changes which callback fires for which action.
            composable(
                "settings",
                enterTransition = SettingsTransition(7),
                exitTransition = SettingsTransition(8),
                popEnterTransition = SettingsTransition(9),
                popExitTransition = SettingsTransition(10),
                content = l0.c_2(
                    -629424849,
                    SettingsContent(
                        appState,
                        snackbarHostState,
                        PlannerNavigatorAction(navigator, 3),
                        PlannerNavigatorAction(navigator, 6),
                        navigateToPremium,
                        PlannerNavigatorAction(navigator, 4),
                        PlannerNavigatorAction(navigator, 7),
                        PlannerNavigatorAction(navigator, 0),
                        PlannerNavigatorAction(navigator, 5),
                        CallbackLambda(11, navigateBack),
                        PlannerNavigatorAction(navigator, 1)
                    ),
                    true
                )
            )
            // Both settings sub-screens reuse one transition for enter and pop-enter and another
            // for exit and pop-exit, unlike the settings root, which takes four separate ones.
            composable(
                "scheduled_notifications",
                enterTransition = SettingsTransition(11),
                exitTransition = SettingsTransition(12),
                popEnterTransition = SettingsTransition(11),
                popExitTransition = SettingsTransition(12),
                content = l0.c_2(-1699828442, ScreenContent(navController, 2), true)
            )
            composable(
                "account_troubleshooting",
                enterTransition = SettingsTransition(11),
                exitTransition = SettingsTransition(12),
                popEnterTransition = SettingsTransition(11),
                popExitTransition = SettingsTransition(12),
                content = l0.c_2(848121063, ScreenContent(navController, 3), true)
            )
            // The dialog properties take the negation of isExpanded(appState), evaluated whenever
            // this builder runs. The three dialogs share those properties and differ only in their
            // DialogContent selector and route.
            dialog(
                "cloud_terms",
                dialogProperties = q1.s_2(!isExpanded(appState), 3),
                content = l0.c_2(1076541075, DialogContent(navController, 2), true)
            )
            dialog(
                "ai_terms",
                dialogProperties = q1.s_2(!isExpanded(appState), 3),
                content = l0.c_2(1350884746, DialogContent(navController, 3), true)
            )
            dialog(
                "analytics",
                dialogProperties = q1.s_2(!isExpanded(appState), 3),
                content = l0.c_2(-396133045, DialogContent(navController, 1), true)
            )
        }
    }
}
