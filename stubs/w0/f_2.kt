// Shim: w0.f_2 is androidx.compose.ui.graphics.Path.
package w0

typealias f_2 = androidx.compose.ui.graphics.Path
