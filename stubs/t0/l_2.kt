// Shim: t0.l_2 holds androidx.compose.ui.draw.RotateKt (rotate).
package t0

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate

object l_2 {
    /** Modifier.rotate(degrees) */
    @JvmStatic
    fun h(modifier: Modifier, degrees: Float): Modifier = modifier.rotate(degrees)
}
