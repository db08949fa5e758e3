// Shim: snapshot.MutableBounds is androidx.compose.runtime.MutableState.
package snapshot

typealias MutableBounds = androidx.compose.runtime.MutableState<Any?>
