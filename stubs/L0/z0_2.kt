// Shim: L0.z0_2 is androidx.compose.ui.layout.LayoutCoordinatesKt.
package L0

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

object z0_2 {
    /** boundsInRoot(coordinates) */
    @JvmStatic
    fun h(coordinates: LayoutCoordinates): Rect = coordinates.boundsInRoot()
}
