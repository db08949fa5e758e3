// Shim: a7.q_2 holds androidx.compose.ui.unit.TextUnitKt (Int.sp); the TextUnit comes back packed in a Long, as compiled callers pass it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package a7

import androidx.compose.ui.unit.sp

object q_2 {
    /** Int.sp, packed */
    @JvmStatic
    fun x(value: Int): Long = value.sp.packedValue
}
