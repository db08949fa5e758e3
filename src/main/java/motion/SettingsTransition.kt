package motion

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/**
 * The transitions of the settings graph by kind: the settings screen enters (7) and leaves (8) by
 * sliding, and comes back (9) or goes back (10) the other way; its sub-screens fade in (11) and
 * out (12) both ways.
 */
class SettingsTransition<R>(val kind: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): R = when (kind) {
        7 -> p1.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
        8 -> p1.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start)
        9 -> p1.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End)
        10 -> p1.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
        11 -> fadeIn()
        else -> fadeOut()
    } as R
}
