package text

import androidx.navigation.NavOptionsBuilder
import app.injection.HomeRoute

/**
 * Navigation options chosen by kind; 20: the first onboarding replaces the home screen, so that
 * back leaves the app and finishing it goes to a new home screen.
 */
class ChangeTimeRange(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(HomeRoute.INSTANCE.route) { inclusive = true }
    }
}
