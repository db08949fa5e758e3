// Shim: d0.a1_2 is androidx.compose.runtime.ProvidableCompositionLocal.
package d0

typealias a1_2 = androidx.compose.runtime.ProvidableCompositionLocal<*>

/** provides(value) */
fun <T> androidx.compose.runtime.ProvidableCompositionLocal<T>.a(value: T): androidx.compose.runtime.ProvidedValue<T> = provides(value)
