package routes

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The planner graph's route lambdas by kind: 24 declares the inbox's selectedDayParam (an optional
 * string); the others are the transitions of the inbox (25-28), timeline (7-10), assistant (11-14)
 * and AI troubleshooting (15-18) routes, in the order enter, exit, pop enter, pop exit.
 */
class RouteLambda<T, R>(val kind: Int) : (T) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: T): R {
        if (kind == 24) {
            val argument = p1 as NavArgumentBuilder
            argument.type = NavType.StringType
            argument.nullable = true
            argument.defaultValue = null
            return Unit as R
        }
        p1 as AnimatedContentTransitionScope<NavBackStackEntry>
        // The tabs cross-fade; the assistant's screens slide in from the end and back.
        return when (kind) {
            7, 9, 25, 27 -> fadeIn()
            8, 10, 26, 28 -> fadeOut()
            11, 15 -> p1.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
            12, 16 -> p1.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start)
            13, 17 -> p1.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End)
            else -> p1.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
        } as R
    }
}
