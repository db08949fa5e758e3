// Shim: u0.v_2 is androidx.compose.ui.focus.FocusState.
package u0

typealias v_2 = androidx.compose.ui.focus.FocusState
