// Shim: d0.q0_2 is androidx.compose.runtime.CompositionLocalMap.
package d0

typealias q0_2 = androidx.compose.runtime.CompositionLocalMap
