@file:JvmName("ComposeScreensKt")

package screens

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.core.util.Consumer
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.compose.dialog
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.injection.NavigationAction
import app.screens.info.InfoScreen
import app.home.DeepLinks
import app.home.HomeScreen
import androidx.navigation.NavDeepLink
import app.paywall.PaywallScreen
import app.symbols.SymbolsScreen
import app.injection.CallbackConsumer
import app.injection.DeepLinkRouteCollector
import app.injection.HomeRoute
import com.obvanex.MainActivity

/**
 * The app's root: the navigation host of its screens, starting at home. New intents go to the
 * login-callback consumer, and the screens shown are tracked.
 */
@Composable
fun AppContent() {
    val navController = rememberNavController()
    val activity = LocalContext.current as MainActivity
    DisposableEffect(navController) {
        @Suppress("UNCHECKED_CAST")
        val consumer = CallbackConsumer(navController, 0) as Consumer<Intent>
        activity.addOnNewIntentListener(consumer)
        onDispose { activity.removeOnNewIntentListener(consumer) }
    }
    LaunchedEffect(navController) {
        DeepLinkRouteCollector(navController, activity.container!!).run()
    }
    NavHost(navController, startDestination = HomeRoute.INSTANCE.route) {
        composable(HomeRoute.INSTANCE.route, deepLinks = DeepLinks.links.filterIsInstance<NavDeepLink>()) { entry -> HomeScreen(navController, entry) }
        editorGraph(navController)
        // The symbol picker opened from the editor: the chosen symbol goes back in the editor's saved state.
        composable("symbols?symbolId={symbolId}", listOf(navArgument("symbolId") { nullable = true })) {
            SymbolsScreen(hiltViewModel()) { symbol ->
                navController.previousBackStackEntry?.savedStateHandle?.set("symbolKey", symbol)
                navController.popBackStack()
            }
        }
        // The paywall, as a screen or a dialog; PremiumViewModel reads the placement argument.
        val placement = listOf(navArgument("placement") { nullable = true })
        composable("premium?placementId={placement}", placement) { PaywallScreen { navController.popBackStack() } }
        dialog("premium_dialog?placementId={placement}", placement) { PaywallScreen { navController.popBackStack() } }
        // The onboarding, shown again from the settings as a showcase; OnboardingViewModel reads the argument.
        val showcase = listOf(navArgument("showcase") { type = NavType.BoolType; defaultValue = false })
        composable("onboarding?showcase={showcase}", showcase) { InfoScreen(null, NavigationAction(navController, 0)) }
    }
}
