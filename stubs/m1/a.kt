// Shim: m1.a is androidx.compose.ui.unit.Constraints (value class; the compiled callers pass it packed in a Long; boxing goes through the typealias constructor).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package m1

import androidx.compose.ui.unit.Constraints

typealias a = Constraints

/** getMaxWidth-impl */
fun Constraints.Companion.g(value: Long): Int = Constraints(value).maxWidth

/** getMaxHeight-impl */
fun Constraints.Companion.h(value: Long): Int = Constraints(value).maxHeight
