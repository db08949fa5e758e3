// Shim: n0.r_2 is androidx.compose.runtime.snapshots.SnapshotStateMap.
package n0

typealias r_2 = androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>
