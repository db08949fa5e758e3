/*
 * Aliases Compose's MutableState, so writes recompose the readers of the value.
 */
package state

typealias StateHolder<T> = androidx.compose.runtime.MutableState<T>
