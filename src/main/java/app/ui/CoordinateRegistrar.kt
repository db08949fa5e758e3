/*
 * Acts as a callback keyed to one timeline item: kind 0 returns an OwnerRegistration over the same
 * map and key, and any other kind records the item's root-relative bounds in coordinateMap.
 */
package app.ui

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import app.timeline.TimelineItem

class CoordinateRegistrar(
    private val coordinateMap: n0.r_2<TimelineItem, Rect>,
    private val key: TimelineItem,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(coords: Any?): Any? {
        return when (kind) {
            0 -> OwnerRegistration(0, coordinateMap, key)

            else -> {
                val layoutCoordinates = coords as LayoutCoordinates
                // Detached coordinates are ignored, so the map keeps the last bounds recorded
                // while attached.
                if (layoutCoordinates.isAttached) {
                    val bounds = layoutCoordinates.boundsInRoot()
                    coordinateMap.put(key, bounds)
                }
                Unit
            }
        }
    }
}
