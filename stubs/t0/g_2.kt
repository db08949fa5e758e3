// Shim: t0.g_2 holds androidx.compose.ui.draw.ClipKt (clip). Mixed class: b is a Glance member.
package t0

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object g_2 {
    /** Modifier.clip(shape) */
    @JvmStatic
    fun e(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
