// Shim: d0.l0_2 is androidx.compose.runtime.MutableState (the snapshot state implementation).
package d0

typealias l0_2 = androidx.compose.runtime.MutableState<Any?>
