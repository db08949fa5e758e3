// Shim: N2.H_2 is androidx.navigation.NavHostController, named here by NavController (whose companion holds the
// static forms).
package N2

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import kotlinx.coroutines.flow.Flow

typealias H_2 = NavController

/** currentDestination. */
fun NavController.f(): NavDestination? = currentDestination

/** NavDestination.route. */
val NavDestination.s: String? get() = route

/** The back stack; its last entry (k) is the current one. */
val NavController.g: BackStack get() = BackStack(this)

class BackStack(private val navController: NavController) {
    /** The last entry of the back stack. */
    fun k(): NavBackStackEntry? = navController.currentBackStackEntry
}

/** previousBackStackEntry. */
fun NavController.i(): NavBackStackEntry? = previousBackStackEntry

/** navigate(route, builder). */
@Suppress("UNCHECKED_CAST")
fun NavController.l(route: String, builder: Function1<*, *>) = navigate(route, builder as NavOptionsBuilder.() -> Unit)

/** popBackStack(). */
fun NavController.n(): Boolean = popBackStack()

/** currentBackStackEntryFlow. */
val NavController.D: Flow<NavBackStackEntry> get() = currentBackStackEntryFlow

/** navigate$default(controller, route, navOptions, extras, mask): navigate(route, navOptions). */
fun NavController.Companion.m(navController: NavController, route: String, navOptions: NavOptions?, mask: Int) =
    navController.navigate(route, navOptions)
