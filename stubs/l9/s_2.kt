// Shim: l9.s_2 is kotlin.collections.CollectionsKt__MutableCollectionsKt (J0 = MutableList.retainAll(predicate):
// the one call is material3's snackbar-host cleanup, which drops the items of the finished key).
package l9

object s_2 {
    /** MutableList.retainAll(predicate). */
    @JvmStatic
    fun <T> J0(list: MutableList<T>, predicate: (T) -> Boolean): Boolean = list.retainAll(predicate)
}
