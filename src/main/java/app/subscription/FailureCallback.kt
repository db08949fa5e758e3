/*
 * Resumes a suspended offerings fetch on error: kind 0 resumes with a plain Failure, and any other
 * kind, such as the 1 that the package fetch passes, wraps it in ManualPaywall.
 */
package app.subscription

import com.revenuecat.purchases.PurchasesError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FailureCallback(
    private val kind: Int,
    private val continuation: Continuation<Any?>
) : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {
        when (kind) {
            0 -> continuation.resume(Failure(error))
            else -> continuation.resume(
                ManualPaywall(Failure(error))
            )
        }
    }
}
