// Shim: l9.n_2 is kotlin.collections.CollectionsKt (R8-merged _Collections.kt functions; names follow the
// original alphabetical order: R0 chunked < T0 distinct < Y0 first < j1 lastOrNull < l1 maxOrNull < p1 plus
// < C1 take < F1 toList < K1 toSet).
package l9

object n_2 {
    /** Iterable.chunked(size). */
    @JvmStatic
    fun <T> R0(iterable: Iterable<T>, size: Int): List<List<T>> = iterable.chunked(size)

    /** Iterable.distinct(). */
    @JvmStatic
    fun <T> T0(iterable: Iterable<T>): List<T> = iterable.distinct()

    /** List.first(). */
    @JvmStatic
    fun <T> Y0(list: List<T>): T = list.first()

    /** List.lastOrNull(). */
    @JvmStatic
    fun <T> j1(list: List<T>): T? = list.lastOrNull()

    /** Iterable<Float>.maxOrNull(). */
    @JvmStatic
    fun l1(iterable: Iterable<Float>): Float? = iterable.maxOrNull()

    /** Collection.plus(Iterable). */
    @JvmStatic
    fun <T> p1(collection: Collection<T>, elements: Iterable<T>): List<T> = collection.plus(elements)

    /** Iterable.take(n) (the count comes first after R8's parameter reordering). */
    @JvmStatic
    fun <T> C1(n: Int, iterable: Iterable<T>): List<T> = iterable.take(n)

    /** Iterable.toList(). */
    @JvmStatic
    fun <T> F1(iterable: Iterable<T>): List<T> = iterable.toList()

    /** Iterable.toSet(). */
    @JvmStatic
    fun <T> K1(iterable: Iterable<T>): Set<T> = iterable.toSet()
}
