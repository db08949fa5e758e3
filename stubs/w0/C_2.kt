// Shim: w0.C_2 is androidx.compose.ui.graphics.Brush.
package w0

typealias C_2 = androidx.compose.ui.graphics.Brush
