// Shim: l9.o_2 is kotlin.collections.CollectionsKt__IterablesKt (B0 = collectionSizeOrDefault, @PublishedApi internal).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package l9

object o_2 {
    /** Iterable.collectionSizeOrDefault(default). */
    @JvmStatic
    fun B0(iterable: Iterable<*>, default: Int): Int = iterable.collectionSizeOrDefault(default)
}
