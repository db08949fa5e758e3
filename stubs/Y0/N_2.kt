// Shim: Y0.N_2 is androidx.compose.ui.text.TextStyle.
package Y0

typealias N_2 = androidx.compose.ui.text.TextStyle

/** spanStyle */
val N_2.a: androidx.compose.ui.text.SpanStyle get() = toSpanStyle()
