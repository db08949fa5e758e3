// Shim: A0.a is androidx.compose.ui.graphics.painter.Painter.
package A0

typealias a = androidx.compose.ui.graphics.painter.Painter
