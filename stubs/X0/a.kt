// Shim: X0.a is androidx.compose.ui.state.ToggleableState.
package X0

typealias a = androidx.compose.ui.state.ToggleableState
