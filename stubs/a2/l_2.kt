// Shim: a2.l_2 is an R8-merged static holder; the members here are kotlin stdlib ones: K = ResultKt.throwOnFailure,
// p = ResultKt.createFailure, D = CoroutineContext.plus (other members belong to other libraries).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package a2

import kotlin.coroutines.CoroutineContext

object l_2 {
    /** Result.throwOnFailure on a raw result value. */
    @JvmStatic
    fun K(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }

    /** createFailure(exception): the raw value of Result.failure(exception). */
    @JvmStatic
    fun p(exception: Throwable): Any = kotlin.createFailure(exception)

    /** CoroutineContext.plus(context). */
    @JvmStatic
    fun D(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context + other
}
