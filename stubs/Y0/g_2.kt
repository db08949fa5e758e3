// Shim: Y0.g_2 is androidx.compose.ui.text.AnnotatedString.
package Y0

typealias g_2 = androidx.compose.ui.text.AnnotatedString

/** text */
val g_2.n: String get() = text
