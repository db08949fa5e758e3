// Shim: w0.E_2 is androidx.compose.ui.graphics.Outline.Generic.
package w0

typealias E_2 = androidx.compose.ui.graphics.Outline.Generic

/** path */
val E_2.a: androidx.compose.ui.graphics.Path get() = path
