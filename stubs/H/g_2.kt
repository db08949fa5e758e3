// Shim: H.g_2 is androidx.compose.foundation.shape.RoundedCornerShapeKt (RoundedCornerShape factories; a_2 = CircleShape).
package H

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * b(Float) and c read Floats as dp; Compose's Float overloads of RoundedCornerShape read pixels.
 */
object g_2 {
    /** CircleShape */
    @JvmField val a_2: RoundedCornerShape = CircleShape

    /** RoundedCornerShape(size) */
    @JvmStatic fun b(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    /** RoundedCornerShape(percent) */
    @JvmStatic fun b(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) */
    @JvmStatic fun c(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)
}
