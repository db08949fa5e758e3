// Shim: e1.y_2 is androidx.compose.ui.text.input.TextInputService (its platform service and current-session fields are internal).
package e1

typealias y_2 = androidx.compose.ui.text.input.TextInputService
