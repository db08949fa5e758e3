// Shim: q1.t_2 is androidx.compose.ui.window.DialogWindowProvider.
package q1

typealias t_2 = androidx.compose.ui.window.DialogWindowProvider
