// Shim: m1.l_2 is androidx.compose.ui.unit.IntSize (value class; the compiled callers pass it packed in a Long; boxing goes through the typealias constructor).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package m1

import androidx.compose.ui.unit.IntSize

typealias l_2 = IntSize

/** packedValue */
val l_2.a: Long get() = packedValue

/** equals-impl0: the two packed sizes are equal */
fun IntSize.Companion.b(first: Long, second: Long): Boolean = first == second
