// Shim: w0.I_2 is androidx.compose.ui.graphics.Paint.
package w0

typealias I_2 = androidx.compose.ui.graphics.Paint
