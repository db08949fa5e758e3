// Shim: Ua.b0_2 is kotlinx.coroutines.GlobalScope (m = its INSTANCE).
package Ua

object b0_2 {
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @JvmField val m: kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.GlobalScope
}
