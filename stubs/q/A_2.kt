// Shim: q.A_2 is androidx.compose.animation.AnimatedVisibilityScope.
package q

typealias A_2 = androidx.compose.animation.AnimatedVisibilityScope
