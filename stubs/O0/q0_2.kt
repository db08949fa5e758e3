// Shim: O0.q0_2 is androidx.compose.ui.platform.SoftwareKeyboardController (the delegating controller of the platform).
package O0

typealias q0_2 = androidx.compose.ui.platform.SoftwareKeyboardController

/** hide() */
fun q0_2.a() = hide()
