// Shim: v0.e_2 is androidx.compose.ui.geometry.Size (value class; the compiled callers pass it packed in a Long; boxing goes through the typealias constructor).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package v0

import androidx.compose.ui.geometry.Size

typealias e_2 = Size

/** packedValue */
val e_2.a: Long get() = packedValue

/** getMinDimension-impl */
fun Size.Companion.c(size: Long): Float = Size(size).minDimension

/** isEmpty-impl */
fun Size.Companion.e(size: Long): Boolean = Size(size).isEmpty()
