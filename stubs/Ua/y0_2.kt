// Shim: Ua.y0_2 is kotlinx.coroutines.Job.
package Ua

typealias y0_2 = kotlinx.coroutines.Job

/** Job.invokeOnCompletion(handler). */
fun kotlinx.coroutines.Job.a0(handler: (Throwable?) -> Unit): kotlinx.coroutines.DisposableHandle = invokeOnCompletion(handler)

/** Job.join(). */
suspend fun kotlinx.coroutines.Job.u() = join()
