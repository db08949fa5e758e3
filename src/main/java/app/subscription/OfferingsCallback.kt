/*
 * A single callback class whose kind picks one of several behaviours on an untyped argument. Kind
 * 0 handles fetched offerings and resumes the continuation held in target with mapped packages or
 * a Failure. Every other kind reads the argument as an index into the input list and passes that
 * item to the function held in target. Kinds 1, 3 and 5 return that function's result, kinds 2 and
 * 4 return "card", and the rest return "category".
 */
package app.subscription

import app.subtasks.SubtaskHolder
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class OfferingsCallback(
    private val kind: Int,
    private val target: Any,
    private val input: Any
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                val offerings = it as Offerings
                val current = offerings.current

                @Suppress("UNCHECKED_CAST")
                val continuation = target as Continuation<Any?>
                // With no current offering the fetch still resumes, with an unknown error, so the
                // caller is not left suspended.
                if (current != null) {
                    continuation.resume(
                        CustomColorSelected(
                            data = current.availablePackages
                                .map { ((input as SubtaskHolder).value as PackageMapper).map(it) }
                        )
                    )
                } else {
                    continuation.resume(
                        Failure(
                            PurchasesError(
                                PurchasesErrorCode.UnknownError,
                                "Offerings is null"
                            )
                        )
                    )
                }
                return Unit
            }
            1, 3, 5 -> {
                // With input [a, b, c], an argument of 2 passes c to target; an index out of range
                // throws.
                val index = (it as Number).toInt()
                val item = (input as List<*>)[index]
                return (target as (Any?) -> Any?).invoke(item)
            }
            2, 4 -> {
                val index = (it as Number).toInt()
                val item = (input as List<*>)[index]
                (target as (Any?) -> Unit).invoke(item)
                return "card"
            }
            else -> {
                val index = (it as Number).toInt()
                val item = (input as List<*>)[index]
                (target as (Any?) -> Unit).invoke(item)
                return "category"
            }
        }
    }
}
