// Shim: d0.Z0_2 is androidx.compose.runtime.State.
package d0

typealias Z0_2 = androidx.compose.runtime.State<Any?>

/** getValue */
fun <T> androidx.compose.runtime.State<T>.getValue(): T = value
