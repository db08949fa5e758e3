// Shim: c1.w_2 is androidx.compose.ui.text.font.FontFamily.
package c1

typealias w_2 = androidx.compose.ui.text.font.FontFamily
