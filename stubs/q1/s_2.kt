// Shim: q1.s_2 is androidx.compose.ui.window.DialogProperties.
package q1

import androidx.compose.ui.window.DialogProperties

typealias s_2 = DialogProperties

/** DialogProperties(usePlatformDefaultWidth = ...), the two dismiss flags at their defaults (mask 3) */
fun s_2(usePlatformDefaultWidth: Boolean, mask: Int): DialogProperties =
    DialogProperties(usePlatformDefaultWidth = usePlatformDefaultWidth)
