package text

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options of the onboarding's buttons, chosen by kind: 22 (back with nothing behind) and
 * 25 (continue) leave the onboarding for the home screen and drop it from the back stack; 24 opens
 * the paywall above it.
 */
class NavOptionsLambda(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        if (kind != 24) {
            builder.popUpTo("onboarding?showcase={showcase}") { inclusive = true }
        }
        builder.launchSingleTop = true
    }
}
