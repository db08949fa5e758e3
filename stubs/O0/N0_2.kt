// Shim: O0.N0_2 is androidx.compose.ui.platform.SoftwareKeyboardController.
package O0

typealias N0_2 = androidx.compose.ui.platform.SoftwareKeyboardController
