// Shim: D0.a is androidx.compose.ui.hapticfeedback.HapticFeedback.
package D0

typealias a = androidx.compose.ui.hapticfeedback.HapticFeedback

/** performHapticFeedback(HapticFeedbackType(type)) */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
fun a.a(type: Int) = performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType(type))
