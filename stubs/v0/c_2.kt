// Shim: v0.c_2 is androidx.compose.ui.geometry.Rect.
package v0

typealias c_2 = androidx.compose.ui.geometry.Rect
