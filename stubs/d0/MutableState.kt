// Shim: d0.MutableState is androidx.compose.runtime.MutableState.
package d0

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
