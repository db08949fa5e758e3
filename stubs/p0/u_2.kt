// Shim: p0.u_2 is androidx.compose.ui.Modifier.
package p0

typealias u_2 = androidx.compose.ui.Modifier
