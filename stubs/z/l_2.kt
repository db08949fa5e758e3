// Shim: z.l_2 is androidx.compose.foundation.layout.Arrangement.
package z

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/**
 * Gives Arrangement's values under short names; g takes a bare Float and reads it as dp, whereas
 * Arrangement.spacedBy takes a Dp.
 */
object l_2 {
    /** Start */
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    /** Top */
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    /** Bottom */
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    /** Center */
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    /** SpaceBetween */
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    /** spacedBy(space) */
    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
