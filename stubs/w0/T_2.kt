// Shim: w0.T_2 is androidx.compose.ui.graphics.SolidColor.
package w0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

typealias T_2 = SolidColor

/** SolidColor(color) from the compiled Long value */
fun T_2(value: Long): SolidColor = SolidColor(Color(value.toULong()))
