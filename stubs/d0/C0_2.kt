// Shim: d0.C0_2 is androidx.compose.runtime.Recomposer (its private lock, state flow and frame awaiter are not reachable).
@file:JvmName("C0_2Upper")
package d0

typealias C0_2 = androidx.compose.runtime.Recomposer
