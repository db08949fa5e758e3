// Shim: e1.k_2 is androidx.compose.ui.text.input.ImeOptions.
package e1

typealias k_2 = androidx.compose.ui.text.input.ImeOptions
