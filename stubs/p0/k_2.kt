// Shim: p0.k_2 is androidx.compose.ui.Alignment.Vertical.
package p0

typealias k_2 = androidx.compose.ui.Alignment.Vertical
