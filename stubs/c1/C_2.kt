// Shim: c1.C_2 is androidx.compose.ui.text.font.FontStyle (value class).
package c1

typealias C_2 = androidx.compose.ui.text.font.FontStyle

/** value */
val C_2.a: Int get() = value
