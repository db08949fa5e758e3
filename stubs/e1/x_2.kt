// Shim: e1.x_2 is androidx.compose.ui.text.input.TextFieldValue.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package e1

typealias x_2 = androidx.compose.ui.text.input.TextFieldValue

/** annotatedString */
val x_2.a: androidx.compose.ui.text.AnnotatedString get() = annotatedString
/** selection, packed */
val x_2.b: Long get() = selection.packedValue
