// Shim: O0.l0_2 is androidx.compose.ui.platform.ClipboardManager.
package O0

typealias l0_2 = androidx.compose.ui.platform.ClipboardManager
