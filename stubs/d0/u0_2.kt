// Shim: d0.u0_2 is androidx.compose.runtime.ProvidedValue.
package d0

typealias u0_2 = androidx.compose.runtime.ProvidedValue<*>
