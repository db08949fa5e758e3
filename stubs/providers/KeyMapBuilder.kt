// Shim: providers.KeyMapBuilder is Dagger's MapBuilder (capacity, then put into its map).
package providers

class KeyMapBuilder(expectedSize: Int) {
    @JvmField
    val map: MutableMap<Any?, Any?> = LinkedHashMap(maxOf(expectedSize, 4))
}
