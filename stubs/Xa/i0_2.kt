// Shim: Xa.i0_2 is kotlinx.coroutines.flow.FlowKt (m: distinctUntilChanged).
package Xa

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

object i0_2 {
    fun <T> m(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
