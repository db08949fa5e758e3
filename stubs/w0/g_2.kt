// Shim: w0.g_2 is androidx.compose.ui.graphics.PathEffect.
package w0

typealias g_2 = androidx.compose.ui.graphics.PathEffect
