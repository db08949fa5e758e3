// Shim: r.i0_2 is androidx.compose.animation.core.SpringSpec.
package r

typealias i0_2 = androidx.compose.animation.core.SpringSpec<Any?>
