// Shim: d0.c0_2 is androidx.compose.runtime.MutableState.
package d0

typealias c0_2 = androidx.compose.runtime.MutableState<Any?>

/** setValue */
fun <T> androidx.compose.runtime.MutableState<T>.setValue(value: T) { this.value = value }
