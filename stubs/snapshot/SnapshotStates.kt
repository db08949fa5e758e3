// Shim: snapshot.SnapshotStates is androidx.compose.runtime's mutableStateOf.
package snapshot

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object SnapshotStates {
    /** mutableStateOf(value). */
    fun create(value: Any?): MutableState<Any?> = mutableStateOf(value)
}
