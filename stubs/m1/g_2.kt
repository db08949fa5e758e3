// Shim: m1.g_2 is androidx.compose.ui.unit.DpOffset (value class; the compiled callers pass it packed in a Long; boxing goes through the typealias constructor).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package m1

typealias g_2 = androidx.compose.ui.unit.DpOffset

/** packedValue */
val g_2.a: Long get() = packedValue

