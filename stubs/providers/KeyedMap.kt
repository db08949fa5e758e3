// Shim: providers.KeyedMap is Dagger's LazyClassKeyMap: the view model keys by class name.
package providers

class KeyedMap(@JvmField val delegate: Map<*, *>) {
    /** The keys, as Hilt's view model factory takes them. */
    @Suppress("UNCHECKED_CAST")
    val keySet: Set<String> get() = delegate.keys as Set<String>
}
