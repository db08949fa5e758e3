// Shim: app.tasks.U_2 is an R8-merged static holder; here its kotlin.collections members (x = Array.asList,
// c0 = listOf(element), d0 = listOf(vararg elements)); other members belong to the app or other libraries.
package app.tasks

object U_2 {
    /** Array.asList(). */
    @JvmStatic
    fun <T> x(array: Array<out T>): List<T> = array.asList()

    /** listOf(element). */
    @JvmStatic
    fun <T> c0(element: T): List<T> = listOf(element)

    /** listOf(vararg elements). */
    @JvmStatic
    fun <T> d0(elements: Array<out T>): List<T> = listOf(*elements)

    /** listOf(a, b), as a compiled caller passes two elements. */
    @JvmStatic
    fun <T> d0(first: T, second: T): List<T> = listOf(first, second)
}
