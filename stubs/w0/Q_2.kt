// Shim: w0.Q_2 is androidx.compose.ui.graphics.Shape.
package w0

typealias Q_2 = androidx.compose.ui.graphics.Shape
