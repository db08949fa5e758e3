// Shim: androidx.compose.animation.a is AnimatedContentKt (c = togetherWith).
package androidx.compose.animation

object a {
    /** enter togetherWith exit */
    @JvmStatic fun c(enter: EnterTransition, exit: ExitTransition): ContentTransform = enter togetherWith exit
}
