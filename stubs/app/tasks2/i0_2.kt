// Shim: app.tasks2.i0_2 is androidx.compose.animation.core.SpringSpec (R8 filed it under an app package; also r.i0_2).
package app.tasks2

typealias i0_2 = androidx.compose.animation.core.SpringSpec<Any?>
