// Shim: c1.D_2 is androidx.compose.ui.text.font.FontSynthesis (value class).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package c1

typealias D_2 = androidx.compose.ui.text.font.FontSynthesis

/** value */
val D_2.a: Int get() = value
