// Shim: u0.h_2 is androidx.compose.ui.focus.FocusManager (the static clearFocus$default form; the type itself is FocusManager).
package u0

import androidx.compose.ui.focus.FocusManager

object h_2 {
    /** clearFocus(force = false) */
    @JvmStatic
    fun a(focusManager: FocusManager) = focusManager.clearFocus()
}
