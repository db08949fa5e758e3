// Shim: Ua.C_2 holds kotlinx.coroutines top-level functions (launch, coroutineScope, CoroutineScope(),
// SupervisorJob(), CancellationException(), yield(), CoroutineContext.job) and Job members.
@file:Suppress("UNCHECKED_CAST")
package Ua

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object C_2 {
    /** launch$default: bit 1 of mask defaults the context, bit 2 the start. */
    @JvmStatic
    fun A(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0) EmptyCoroutineContext else context!!,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
            block as suspend CoroutineScope.() -> Unit
        )

    /** CancellationException(message, cause). */
    @JvmStatic
    fun a(message: String?, cause: Throwable?): java.util.concurrent.CancellationException =
        kotlinx.coroutines.CancellationException(message, cause)

    /** CoroutineScope(context). */
    @JvmStatic
    fun c(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    /** SupervisorJob$default(). */
    @JvmStatic
    fun e(): CompletableJob = SupervisorJob()

    /** coroutineScope(block). */
    @JvmStatic
    suspend fun k(block: Function2<*, *, *>): Any? =
        kotlinx.coroutines.coroutineScope(block as suspend CoroutineScope.() -> Any?)

    /** yield() (Ktor's timeoutAwareConnection yields before rethrowing). */
    @JvmStatic
    suspend fun N() = kotlinx.coroutines.yield()

    /** CoroutineContext.job. */
    @JvmStatic
    fun s(context: CoroutineContext): Job = context.job
}

/** Job.invokeOnCompletion(handler). */
fun Job.a0(handler: Function1<*, *>): kotlinx.coroutines.DisposableHandle =
    invokeOnCompletion(handler as (Throwable?) -> Unit)

/** Job.getCancellationException(). */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
fun Job.S(): java.util.concurrent.CancellationException = getCancellationException()
