// Shim: Y0.M_2 is androidx.compose.ui.text.TextRange (value class; the compiled callers pass it packed in a Long).
@file:JvmName("M_2Upper")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package Y0

import androidx.compose.ui.text.TextRange

typealias M_2 = TextRange

/** box-impl: TextRange(packedValue) */
fun TextRange.Companion.c(packed: Long): TextRange = TextRange(packed)
