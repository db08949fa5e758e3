// Shim: l9.z_2 is kotlin.collections.MapsKt (V0 = linkedMapOf(vararg pairs), g1 = toMutableMap, whose result is a LinkedHashMap).
@file:Suppress("UNCHECKED_CAST")
package l9

object z_2 {
    /** linkedMapOf(vararg pairs). */
    @JvmStatic
    fun <K, V> V0(vararg pairs: Pair<*, *>): LinkedHashMap<K, V> =
        linkedMapOf(*(pairs as Array<out Pair<K, V>>))

    /** Map.toMutableMap(). */
    @JvmStatic
    fun <K, V> g1(map: Map<out K, V>): LinkedHashMap<K, V> = map.toMutableMap() as LinkedHashMap<K, V>
}
