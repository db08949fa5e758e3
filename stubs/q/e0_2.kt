// Shim: q.e0_2 is androidx.compose.animation.SizeTransformImpl (internal), built through the public SizeTransform(clip, sizeAnimationSpec).
package q

import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntSize

/** SizeTransformImpl(clip, sizeAnimationSpec) */
@Suppress("UNCHECKED_CAST")
fun e0_2(clip: Boolean, sizeAnimationSpec: Function2<*, *, *>): SizeTransform =
    SizeTransform(clip, sizeAnimationSpec as (IntSize, IntSize) -> FiniteAnimationSpec<IntSize>)
