// Shim: app.tasks2.e_2 is androidx.compose.animation.core.AnimationSpecKt (R8 filed it under an app package; also r.e_2):
// r = spring, s = tween.
package app.tasks2

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec

object e_2 {
    /** spring$default(dampingRatio, stiffness, visibilityThreshold, mask) */
    @JvmStatic fun r(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringSpec<Any?> =
        r.e_2.r(dampingRatio, stiffness, visibilityThreshold, mask)

    /** tween$default(durationMillis, delayMillis, easing, mask) */
    @JvmStatic fun s(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<Any?> =
        r.e_2.s(durationMillis, delayMillis, easing, mask)
}
