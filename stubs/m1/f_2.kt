// Shim: m1.f_2 is androidx.compose.ui.unit.Dp (value class; the compiled callers pass its value as a Float).
package m1

typealias f_2 = androidx.compose.ui.unit.Dp

/** value */
val f_2.m: Float get() = value
