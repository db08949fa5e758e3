// Shim: B.E_2 is androidx.compose.foundation.lazy.LazyListState (f = scrollToItem, static in the compiled form).
package B

import androidx.compose.foundation.lazy.LazyListState
import shim.compose.callSuspend

typealias E_2 = LazyListState

/** scrollToItem(index), called in compiled form with the caller's continuation */
fun LazyListState.Companion.f(state: LazyListState, index: Int, continuation: Any): Any? =
    continuation.callSuspend { state.scrollToItem(index) }
