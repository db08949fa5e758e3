// Shim: Gb.k_2 holds androidx.compose.ui.res.PainterResources_androidKt (painterResource). Mixed class: K and c are other libraries' or app members.
package Gb

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

object k_2 {
    /** painterResource(id) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun O(id: Int, composer: Composer, changed: Int): Painter {
        val content: @Composable () -> Painter = { painterResource(id) }
        return (content as (Composer, Int) -> Painter)(composer, 0)
    }
}
