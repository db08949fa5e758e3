// Shim: O0.X0_2 is androidx.compose.ui.platform.WindowInfo.
package O0

typealias X0_2 = androidx.compose.ui.platform.WindowInfo
