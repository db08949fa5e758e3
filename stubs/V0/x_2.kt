// Shim: V0.x_2 is androidx.compose.ui.semantics.SemanticsPropertyReceiver.
package V0

import androidx.compose.ui.semantics.SemanticsPropertyKey

typealias x_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** set(key, value) */
fun <T> x_2.c(key: SemanticsPropertyKey<T>, value: T) = set(key, value)
