// Shim: k1.k_2 is androidx.compose.ui.text.style.TextAlign (value class; boxing goes through the typealias constructor).
package k1

typealias k_2 = androidx.compose.ui.text.style.TextAlign
