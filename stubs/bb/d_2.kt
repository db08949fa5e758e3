// Shim: bb.d_2 is kotlinx.coroutines.scheduling.DefaultIoScheduler (o = its INSTANCE, Dispatchers.IO).
package bb

object d_2 {
    @JvmField val o: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}
