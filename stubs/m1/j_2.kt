// Shim: m1.j_2 is androidx.compose.ui.unit.IntOffset (value class; the compiled callers pass it packed in a Long; boxing goes through the typealias constructor).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package m1

import androidx.compose.ui.unit.IntOffset

typealias j_2 = IntOffset

/** packedValue */
val j_2.a: Long get() = packedValue

/** equals-impl0: the two packed offsets are equal */
fun IntOffset.Companion.b(first: Long, second: Long): Boolean = first == second
