// Shim: N0.M_2 is androidx.compose.ui.graphics.drawscope.ContentDrawScope.
package N0

typealias M_2 = androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** drawContent() */
fun M_2.b() = drawContent()
