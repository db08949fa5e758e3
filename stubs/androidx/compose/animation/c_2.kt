// Shim: androidx.compose.animation.c_2 is AnimationModifierKt (a = animateContentSize(animationSpec, finishedListener), the
// compiled $default form; R8 dropped the listener argument).
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

object c_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(modifier: Modifier, animationSpec: FiniteAnimationSpec<in IntSize>?, defaults: Int): Modifier =
        if (defaults and 1 != 0 || animationSpec == null) modifier.animateContentSize()
        else modifier.animateContentSize(animationSpec as FiniteAnimationSpec<IntSize>)
}
