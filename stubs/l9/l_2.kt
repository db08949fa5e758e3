// Shim: l9.l_2 is kotlin.collections.ArraysKt (p0 = Array.filterNotNull).
package l9

object l_2 {
    /** Array.filterNotNull(). */
    @JvmStatic
    fun <T : Any> p0(array: Array<out T?>): List<T> = array.filterNotNull()
}
