// Shim: r.e_2 is androidx.compose.animation.core.AnimationSpecKt merged by R8 with VectorConvertersKt (s = tween, r = spring,
// o = infiniteRepeatable, j = Float.VectorConverter). The compiled callers hold the specs without their type argument: they
// come out as specs of Any?, and the shims that take them cast them to the type they animate.
package r

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import shim.compose.isDefault

object e_2 {
    /** Float.VectorConverter */
    @JvmField val j: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter

    /** tween$default(durationMillis, delayMillis, easing, mask) */
    @JvmStatic fun s(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<Any?> = tween(
        if (mask.isDefault(0)) 300 else durationMillis,
        if (mask.isDefault(1)) 0 else delayMillis,
        if (mask.isDefault(2) || easing == null) FastOutSlowInEasing else easing,
    )

    /** spring$default(dampingRatio, stiffness, visibilityThreshold, mask) */
    @JvmStatic fun r(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringSpec<Any?> = spring(
        if (mask.isDefault(0)) Spring.DampingRatioNoBouncy else dampingRatio,
        if (mask.isDefault(1)) Spring.StiffnessMedium else stiffness,
        if (mask.isDefault(2)) null else visibilityThreshold,
    )

    /** infiniteRepeatable$default(animation, repeatMode, initialStartOffset, mask); R8 dropped the start offset */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun o(animation: DurationBasedAnimationSpec<*>, repeatMode: RepeatMode?, mask: Int): InfiniteRepeatableSpec<Any?> =
        infiniteRepeatable(animation as DurationBasedAnimationSpec<Any?>, if (mask.isDefault(1) || repeatMode == null) RepeatMode.Restart else repeatMode)
}
