// Shim: e1.D_2 is androidx.compose.ui.text.input.TextInputSession.
package e1

typealias D_2 = androidx.compose.ui.text.input.TextInputSession
