// Shim: q.n_2 is androidx.compose.animation.AnimatedContentTransitionScope.
// Its static members (slideIntoContainer / slideOutOfContainer with default arguments) stand at the package level, since a
// Kotlin type alias can't hold them: their call sites read q.d(...) and q.c(...).
package q

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset

typealias n_2 = AnimatedContentTransitionScope<*>

private fun direction(towards: Int) = when (towards) {
    0 -> AnimatedContentTransitionScope.SlideDirection.Left
    1 -> AnimatedContentTransitionScope.SlideDirection.Right
    2 -> AnimatedContentTransitionScope.SlideDirection.Up
    3 -> AnimatedContentTransitionScope.SlideDirection.Down
    4 -> AnimatedContentTransitionScope.SlideDirection.Start
    else -> AnimatedContentTransitionScope.SlideDirection.End
}

/** n_2.d: slideIntoContainer(towards, animationSpec), the initial offset defaulted */
@Suppress("UNCHECKED_CAST")
fun d(scope: AnimatedContentTransitionScope<*>, towards: Int, animationSpec: FiniteAnimationSpec<in IntOffset>): EnterTransition =
    scope.slideIntoContainer(direction(towards), animationSpec as FiniteAnimationSpec<IntOffset>)

/** n_2.c: slideOutOfContainer(towards, animationSpec), the target offset defaulted */
@Suppress("UNCHECKED_CAST")
fun c(scope: AnimatedContentTransitionScope<*>, towards: Int, animationSpec: FiniteAnimationSpec<in IntOffset>): ExitTransition =
    scope.slideOutOfContainer(direction(towards), animationSpec as FiniteAnimationSpec<IntOffset>)
