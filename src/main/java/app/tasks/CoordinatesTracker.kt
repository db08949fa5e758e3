/*
 * Serves as an untyped callback: kind 0 returns a new TagEditorManager built from the shared map
 * and key, and any other kind stores the window bounds of the given layout under key.
 */
package app.tasks

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import app.common.TagEditorManager

class CoordinatesTracker(val kind: Int, val key: String, val coordinatesMap: MutableMap<String, Rect>) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> TagEditorManager(9, coordinatesMap, key)
            else -> {
                val coordinates = p1 as LayoutCoordinates
                // Detached coordinates are skipped, so any earlier rect stored for key stays in
                // place.
                if (coordinates.isAttached) {
                    val rect = coordinates.boundsInWindow()
                    coordinatesMap[key] = rect
                }
                Unit
            }
        }
    }
}
