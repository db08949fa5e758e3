// Shim: e1.e_2 is androidx.compose.ui.text.input.DeleteSurroundingTextCommand.
package e1

typealias e_2 = androidx.compose.ui.text.input.DeleteSurroundingTextCommand
