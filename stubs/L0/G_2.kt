// Shim: L0.G_2 is androidx.compose.ui.layout.LayoutCoordinates.
package L0

typealias G_2 = androidx.compose.ui.layout.LayoutCoordinates
