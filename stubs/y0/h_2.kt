// Shim: y0.h_2 is androidx.compose.ui.graphics.drawscope.Fill.
package y0

object h_2 {
    /** Fill */
    @JvmField val a: androidx.compose.ui.graphics.drawscope.DrawStyle = androidx.compose.ui.graphics.drawscope.Fill
}
