// Shim: l9.A_2 is kotlin.collections.MapsKt (P0 = mapCapacity, @PublishedApi internal).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package l9

object A_2 {
    /** mapCapacity(expectedSize). */
    @JvmStatic
    fun P0(expectedSize: Int): Int = kotlin.collections.mapCapacity(expectedSize)
}
