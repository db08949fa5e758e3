// Shim: e1.q_2 is androidx.compose.ui.text.input.OffsetMapping.
package e1

typealias q_2 = androidx.compose.ui.text.input.OffsetMapping
