// Shim: androidx.compose.ui.layout.a holds androidx.compose.ui.layout top-level modifiers (layout, layoutId, onPlaced).
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints

object a {
    @Suppress("UNCHECKED_CAST")
    private fun measure(block: Function3<*, *, *, *>): MeasureScope.(Measurable, Constraints) -> MeasureResult =
        { measurable, constraints -> (block as Function3<MeasureScope, Measurable, Constraints, MeasureResult>)(this, measurable, constraints) }

    /** Modifier.layout(measure) */
    @JvmStatic
    fun b(block: Function3<*, *, *, *>, modifier: Modifier): Modifier = modifier.layout(measure(block))

    /** Modifier.layoutId(layoutId) */
    @JvmStatic
    fun c(modifier: Modifier, layoutId: Any): Modifier = modifier.layoutId(layoutId)

    /** Modifier.onPlaced(onPlaced) */
    @JvmStatic
    fun d(modifier: Modifier, onPlaced: (Any?) -> Any?): Modifier = modifier.onPlaced { onPlaced(it) }

    /** Modifier.layout(measure) */
    @JvmStatic
    fun e(modifier: Modifier, block: Function3<*, *, *, *>): Modifier = modifier.layout(measure(block))
}
