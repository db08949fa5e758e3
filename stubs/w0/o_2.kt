// Shim: w0.o_2 is androidx.compose.ui.graphics.Brush.
package w0

typealias o_2 = androidx.compose.ui.graphics.Brush
