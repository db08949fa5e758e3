// Shim: u0.s_2 is androidx.compose.ui.focus.FocusRequester.
package u0

typealias s_2 = androidx.compose.ui.focus.FocusRequester
