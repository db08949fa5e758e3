// Shim: p0.r_2 is androidx.compose.ui.Modifier.Companion.
package p0

object r_2 {
    /** Modifier (the companion instance) */
    @JvmField val b: androidx.compose.ui.Modifier.Companion = androidx.compose.ui.Modifier
}
