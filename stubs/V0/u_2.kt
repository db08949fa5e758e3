// Shim: V0.u_2 is androidx.compose.ui.semantics.SemanticsPropertiesKt (the property setters and actions).
package V0

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString

/**
 * Applies semantics through the library's setters, mapping integer codes back to LiveRegionMode
 * and Role.
 */
object u_2 {
    /** onClick(label, action) */
    @JvmStatic
    fun b(receiver: SemanticsPropertyReceiver, label: String?, action: () -> Any?) =
        receiver.onClick(label) { action() as Boolean }

    /** contentDescription = value */
    @JvmStatic
    fun c(receiver: SemanticsPropertyReceiver, value: String) { receiver.contentDescription = value }

    /** liveRegion = LiveRegionMode(mode) */
    @JvmStatic
    fun d(receiver: SemanticsPropertyReceiver, mode: Int) {
        receiver.liveRegion = if (mode == 0) LiveRegionMode.Polite else LiveRegionMode.Assertive
    }

    /** paneTitle = value */
    @JvmStatic
    fun e(receiver: SemanticsPropertyReceiver, value: String) { receiver.paneTitle = value }

    /** role = Role(value) */
    @JvmStatic
    fun f(receiver: SemanticsPropertyReceiver, value: Int) {
        // Any code above 5 becomes DropdownList, where the library's Role would keep the raw
        // value.
        receiver.role = when (value) {
            0 -> Role.Button
            1 -> Role.Checkbox
            2 -> Role.Switch
            3 -> Role.RadioButton
            4 -> Role.Tab
            5 -> Role.Image
            else -> Role.DropdownList
        }
    }

    /** text = value */
    @JvmStatic
    fun h(receiver: SemanticsPropertyReceiver, value: AnnotatedString) { receiver.text = value }
}
