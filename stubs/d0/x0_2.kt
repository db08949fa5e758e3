// Shim: d0.x0_2 is androidx.compose.runtime.Recomposer.State.
package d0

typealias x0_2 = androidx.compose.runtime.Recomposer.State
