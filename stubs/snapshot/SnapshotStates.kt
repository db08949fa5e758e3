// Shim: snapshot.SnapshotStates is androidx.compose.runtime's mutableStateOf.
package snapshot

import androidx.compose.runtime.mutableStateOf

object SnapshotStates {
    /** mutableStateOf(value). */
    fun create(value: Any?): MutableBounds = mutableStateOf(value)
}
