// Shim: B.d_2 is androidx.compose.foundation.lazy.LazyItemScopeImpl (internal), seen as the LazyItemScope it implements
// (c = animateItem(modifier, fadeInSpec, placementSpec, fadeOutSpec)).
package B

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

typealias d_2 = LazyItemScope

/** animateItem(modifier, fadeInSpec, placementSpec, fadeOutSpec) */
@Suppress("UNCHECKED_CAST")
fun LazyItemScope.c(modifier: Modifier, fadeInSpec: FiniteAnimationSpec<in Float>?, placementSpec: FiniteAnimationSpec<in IntOffset>?, fadeOutSpec: FiniteAnimationSpec<in Float>?): Modifier =
    with(this) {
        modifier.animateItem(
            fadeInSpec as FiniteAnimationSpec<Float>?, placementSpec as FiniteAnimationSpec<IntOffset>?, fadeOutSpec as FiniteAnimationSpec<Float>?,
        )
    }
