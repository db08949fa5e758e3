// Shim: d0.b0_2 is androidx.compose.runtime.MutableIntState.
package d0

typealias b0_2 = androidx.compose.runtime.MutableIntState
