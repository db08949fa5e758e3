// Shim: m1.c_2 is androidx.compose.ui.unit.Density.
package m1

import androidx.compose.ui.unit.Dp

typealias c_2 = androidx.compose.ui.unit.Density

/** toPx(Dp) */
fun c_2.w(dp: Float): Float = Dp(dp).toPx()

/** roundToPx(Dp) */
fun c_2.O(dp: Float): Int = Dp(dp).roundToPx()
