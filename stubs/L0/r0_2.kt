// Shim: L0.r0_2 is androidx.compose.ui.layout.Placeable.PlacementScope (the static $default forms of its place calls; g is its place member).
package L0

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.unit.IntOffset

object r0_2 {
    /** place(placeable, IntOffset(position)) */
    @JvmStatic
    fun k(scope: PlacementScope, placeable: Placeable, position: Long) = with(scope) { placeable.place(IntOffset((position shr 32).toInt(), position.toInt())) }

    /** place(placeable, x, y) */
    @JvmStatic
    fun i(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) = with(scope) { placeable.place(x, y) }

    /** placeRelative(placeable, x, y) */
    @JvmStatic
    fun m(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) = with(scope) { placeable.placeRelative(x, y) }

    /** placeRelativeWithLayer(placeable, x, y), the layer block and zIndex left at their defaults (mask 12) */
    @JvmStatic
    fun n(scope: PlacementScope, placeable: Placeable, x: Int, y: Int, layerBlock: Any?, mask: Int) =
        with(scope) { placeable.placeRelativeWithLayer(x, y) }

    /** placeWithLayer(placeable, x, y), the layer block and zIndex left at their defaults (mask 12) */
    @JvmStatic
    fun t(scope: PlacementScope, placeable: Placeable, x: Int, y: Int, layerBlock: Any?, mask: Int) =
        with(scope) { placeable.placeWithLayer(x, y) }
}

/** place(placeable, x, y, zIndex) */
fun PlacementScope.g(placeable: Placeable, x: Int, y: Int, zIndex: Float) = placeable.place(x, y, zIndex)
