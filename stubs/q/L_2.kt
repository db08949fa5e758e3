// Shim: q.L_2 is androidx.compose.animation.EnterExitTransitionKt (d = fadeIn, e = fadeOut, f = scaleIn, g = scaleOut,
// j = shrinkVertically, o = slideInHorizontally, r = slideOutHorizontally; the compiled $default forms, with the arguments R8
// dropped taking their defaults). Which shrink j is is not certain: it is the one exit that takes no argument there.
package q

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.unit.IntOffset

@Suppress("UNCHECKED_CAST")
object L_2 {
    private fun floatSpec(spec: FiniteAnimationSpec<in Float>?, mask: Int, bit: Int): FiniteAnimationSpec<Float> =
        if (mask and (1 shl bit) != 0 || spec == null) spring(stiffness = 1500f) else spec as FiniteAnimationSpec<Float>

    /** fadeIn$default(animationSpec, initialAlpha, mask) */
    @JvmStatic fun d(animationSpec: FiniteAnimationSpec<in Float>?, mask: Int): EnterTransition = fadeIn(floatSpec(animationSpec, mask, 0))

    /** fadeOut$default(animationSpec, targetAlpha, mask) */
    @JvmStatic fun e(animationSpec: FiniteAnimationSpec<in Float>?, mask: Int): ExitTransition = fadeOut(floatSpec(animationSpec, mask, 0))

    /** scaleIn$default(animationSpec, initialScale, transformOrigin, mask) */
    @JvmStatic fun f(animationSpec: FiniteAnimationSpec<in Float>?, initialScale: Float, mask: Int): EnterTransition =
        scaleIn(floatSpec(animationSpec, mask, 0), if (mask and 2 != 0) 0f else initialScale)

    /** scaleOut(targetScale), the other arguments defaulted */
    @JvmStatic fun g(targetScale: Float): ExitTransition = scaleOut(targetScale = targetScale)

    /** shrinkVertically(), every argument defaulted */
    @JvmStatic fun j(): ExitTransition = shrinkVertically()

    /** slideInHorizontally(animationSpec, initialOffsetX) */
    @JvmStatic fun o(animationSpec: FiniteAnimationSpec<in IntOffset>, initialOffsetX: Function1<*, *>): EnterTransition =
        slideInHorizontally(animationSpec as FiniteAnimationSpec<IntOffset>, initialOffsetX as (Int) -> Int)

    /** slideOutHorizontally(animationSpec, targetOffsetX) */
    @JvmStatic fun r(animationSpec: FiniteAnimationSpec<in IntOffset>, targetOffsetX: Function1<*, *>): ExitTransition =
        slideOutHorizontally(animationSpec as FiniteAnimationSpec<IntOffset>, targetOffsetX as (Int) -> Int)
}

/** EnterTransition.plus */
fun EnterTransition.a(enter: EnterTransition): EnterTransition = this + enter

/** ExitTransition.plus */
fun ExitTransition.a(exit: ExitTransition): ExitTransition = this + exit
