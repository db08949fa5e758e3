// Shim: app.tasks2.C0_2 is androidx.compose.animation.core.TweenSpec (R8 filed it under an app package).
package app.tasks2

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec

typealias C0_2 = TweenSpec<Any?>

/** TweenSpec$default(durationMillis, delay, easing, mask); R8 dropped the delay argument */
fun C0_2(durationMillis: Int, easing: Easing?, mask: Int): TweenSpec<Any?> =
    TweenSpec(
        if (mask and 1 != 0) 300 else durationMillis,
        0,
        if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
    )
