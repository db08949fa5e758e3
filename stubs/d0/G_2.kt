// Shim: d0.G_2 is androidx.compose.runtime.State (a derived or produced state).
package d0

typealias G_2 = androidx.compose.runtime.State<Any?>
