// Shim: Y0.E_2 is androidx.compose.ui.text.TextStyleKt.
package Y0

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection

object E_2 {
    /** resolveDefaults(style, direction) */
    @JvmStatic
    fun h(style: TextStyle, direction: LayoutDirection): TextStyle = resolveDefaults(style, direction)
}
