// Shim: d0.g0_2 is androidx.compose.runtime.MutableFloatState.
package d0

typealias g0_2 = androidx.compose.runtime.MutableFloatState

/** getFloatValue */
fun androidx.compose.runtime.FloatState.h(): Float = floatValue
