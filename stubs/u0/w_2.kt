// Shim: u0.w_2 is androidx.compose.ui.focus.FocusStateImpl (internal; reached through its public interface FocusState).
package u0

typealias w_2 = androidx.compose.ui.focus.FocusState

/** isFocused */
fun w_2.a(): Boolean = isFocused
