package app.navigation

import androidx.navigation.NavOptionsBuilder
import app.injection.HomeRoute

/**
 * Navigation options chosen by kind; kind 15 replaces the home destination with the new one, so the
 * back stack keeps a single home.
 */
class NavigationOptions(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        if (kind == 15) {
            builder.popUpTo(HomeRoute.INSTANCE.route) { inclusive = true }
        }
        builder.launchSingleTop = true
    }
}
