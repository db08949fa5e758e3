// Shim: d0.h0_2 is androidx.compose.runtime.MutableIntState (its snapshot implementation).
package d0

import androidx.compose.runtime.mutableIntStateOf

typealias h0_2 = androidx.compose.runtime.MutableIntState

/** SnapshotMutableIntStateImpl(value) */
fun h0_2(value: Int): h0_2 = mutableIntStateOf(value)

/** getIntValue */
fun androidx.compose.runtime.IntState.h(): Int = intValue
