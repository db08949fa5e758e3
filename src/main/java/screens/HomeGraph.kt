package screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navigation
import app.home.DebounceCoroutine
import app.home.HomeEventHandler
import app.home.PlannerNavigator
import app.navigation.NavigationHandler
import com.obvanex.MainActivity
import layout.isExpanded
import settings.SettingsContent
import store.product.Placement

/**
 * The settings graph of the home screen's navigation, as the planner graph lays it out: "settings_graph"
 * opens "settings"; the notification troubleshooting screen and the analytics, cloud and AI terms dialogs
 * open from it on the home navigation, the paywall and the onboarding (shown again) on the app's.
 */
fun NavGraphBuilder.settingsGraph(navigator: PlannerNavigator, appNavigation: NavHostController, appState: W.f_2) {
    val navController = navigator.navController
    val snackbarHostState = SnackbarHostState()
    navigation(startDestination = "settings", route = "settings_graph") {
        composable(
            "settings",
            content = l0.c_2(
                -629424849,
                SettingsContent(
                    appState,
                    snackbarHostState,
                    HomeEventHandler(navigator, 0),
                    HomeEventHandler(navigator, 12),
                    { appNavigation.navigate("premium?placementId=" + Placement.Settings.id) },
                    HomeEventHandler(navigator, 7),
                    // The account screen and the acknowledgements have no screen in the build yet.
                    {},
                    {},
                    HomeEventHandler(navigator, 4),
                    HomeEventHandler(navigator, 9),
                    { NavigationHandler(appNavigation, 4)(true) },
                ),
                true
            )
        )
        composable("scheduled_notifications", content = l0.c_2(-1699828442, ScreenContent(navController, 2), true))
        val properties = DialogProperties(usePlatformDefaultWidth = !isExpanded(appState))
        dialog("cloud_terms", dialogProperties = properties, content = l0.c_2(1076541075, DialogContent(navController, 2), true))
        dialog("ai_terms", dialogProperties = properties, content = l0.c_2(1350884746, DialogContent(navController, 3), true))
        dialog("analytics", dialogProperties = properties, content = l0.c_2(-396133045, DialogContent(navController, 1), true))
    }
}

/** Tracks the home navigation's screens (its tabs and the settings) while the home screen is shown. */
@Composable
fun TrackHomeScreens(navigator: PlannerNavigator) {
    val activity = LocalContext.current as MainActivity
    LaunchedEffect(navigator) { DebounceCoroutine(navigator, activity.container!!).run() }
}
