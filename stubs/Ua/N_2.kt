// Shim: Ua.N_2 is kotlinx.coroutines.Dispatchers (a = Default, b = Unconfined: its two fields in source order).
package Ua

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object N_2 {
    @JvmField val a: CoroutineDispatcher = Dispatchers.Default
    @JvmField val b: CoroutineDispatcher = Dispatchers.Unconfined
}
