// Shim: r.y_2 is androidx.compose.animation.core.EasingKt (a = FastOutSlowInEasing, d = LinearEasing).
package r

import androidx.compose.animation.core.Easing

object y_2 {
    @JvmField val a: Easing = androidx.compose.animation.core.FastOutSlowInEasing
    @JvmField val d: Easing = androidx.compose.animation.core.LinearEasing
}
