// Shim: v0.b_2 is androidx.compose.ui.geometry.Offset (value class; the compiled callers pass it packed in a Long; boxing goes through the typealias constructor).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package v0

import androidx.compose.ui.geometry.Offset

typealias b_2 = Offset

/** packedValue */
val b_2.a: Long get() = packedValue

/** Offset(value, other) when bit 0 of the mask is set, else Offset(other, value): the value on the axis the mask names; packed */
fun Offset.Companion.a(value: Float, other: Float, mask: Int): Long =
    (if (mask and 1 != 0) Offset(value, other) else Offset(other, value)).packedValue

/** times-impl: the packed offset scaled by operand; packed */
fun Offset.Companion.f(operand: Float, offset: Long): Long = (Offset(offset) * operand).packedValue
