// Shim: O0.U0_2 is androidx.compose.ui.platform.ViewConfiguration.
package O0

typealias U0_2 = androidx.compose.ui.platform.ViewConfiguration
