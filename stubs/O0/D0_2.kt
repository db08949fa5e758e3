// Shim: O0.D0_2 is androidx.compose.ui.platform.WindowInfoImpl (internal; reached through its public interface WindowInfo).
package O0

import androidx.compose.runtime.State

typealias D0_2 = androidx.compose.ui.platform.WindowInfo

/** _isWindowFocused: the window focus as a State, read through WindowInfo.isWindowFocused (itself snapshot state). */
val D0_2.c: State<Boolean>
    get() = object : State<Boolean> {
        override val value: Boolean get() = isWindowFocused
    }
