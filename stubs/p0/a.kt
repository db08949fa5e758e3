// Shim: p0.a is androidx.compose.ui.ComposedModifierKt (composed, materializeModifier).
package p0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize

object a {
    /** Modifier.composed(factory) with no inspector info */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(factory: Function3<Modifier, Composer, Int, Any?>, modifier: Modifier): Modifier =
        modifier.composed(factory = factory as @Composable Modifier.() -> Modifier)

    /** materialize(modifier) (the public form of materializeModifier) */
    @JvmStatic
    fun d(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
