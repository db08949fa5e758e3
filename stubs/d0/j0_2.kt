// Shim: d0.j0_2 holds the outlined slow path of androidx.compose.runtime.Updater.set.
package d0

object j0_2 {
    /** Remembers [value] and applies [block] to the current node with it. */
    @JvmStatic
    fun <T, V> t(value: V, composer: androidx.compose.runtime.Composer, applied: V, block: T.(V) -> Unit) {
        composer.updateRememberedValue(value)
        composer.apply(applied, block)
    }
}
