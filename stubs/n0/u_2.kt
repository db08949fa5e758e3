// Shim: n0.u_2 is androidx.compose.runtime.snapshots.SnapshotStateObserver (its scope maps and lock are private).
package n0

typealias u_2 = androidx.compose.runtime.snapshots.SnapshotStateObserver

/** observeReads(scope, onValueChangedForScope, block) */
@Suppress("UNCHECKED_CAST")
fun u_2.d(scope: Any, onValueChangedForScope: Function1<*, Any?>, block: Function0<Any?>) =
    observeReads(scope, onValueChangedForScope as (Any) -> Unit) { block() }
