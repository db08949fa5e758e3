// Shim: w0.r_2 is androidx.compose.ui.graphics.Color (value class; the compiled callers pass its value as a Long).
package w0

import androidx.compose.ui.graphics.Color

typealias r_2 = Color

/** value */
val r_2.a: Long get() = value.toLong()

/** Color.White */
val Color.Companion.e: Long get() = White.value.toLong()

/** Color.Red */
val Color.Companion.f: Long get() = Red.value.toLong()

/** Color.Transparent */
val Color.Companion.l: Long get() = Transparent.value.toLong()

/** Color.Unspecified */
val Color.Companion.m: Long get() = Unspecified.value.toLong()

/** copy(alpha = alpha) of the Long colour value */
fun Color.Companion.b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** Color(value), boxed */
fun r_2(value: Long): Color = Color(value.toULong())
