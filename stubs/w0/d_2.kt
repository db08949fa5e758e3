// Shim: w0.d_2 is androidx.compose.ui.graphics.ImageBitmap.
package w0

typealias d_2 = androidx.compose.ui.graphics.ImageBitmap
