// Shim: app.tasks2.U_2 is androidx.compose.animation.core.RepeatMode (R8 filed it under an app package).
package app.tasks2

typealias U_2 = androidx.compose.animation.core.RepeatMode
