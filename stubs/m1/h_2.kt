// Shim: m1.h_2 is androidx.compose.ui.unit.DpSize (value class; the compiled callers pass it packed in a Long; boxing goes through the typealias constructor).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package m1

typealias h_2 = androidx.compose.ui.unit.DpSize

/** packedValue */
val h_2.a: Long get() = packedValue

