/*
 * Turns the offerings from a billing fetch into a paywall result and resumes the waiting coroutine
 * with it. It uses the placement's offering when the placement has one, and the current offering
 * otherwise, with each package mapped by the repository's package mapper.
 */
package app.offerings

import app.store.StoreProductRepository
import app.subscription.Failure
import app.subscription.Loaded
import app.subscription.ManualPaywall
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import store.product.Placement

/** Resumes with the packages of the placement's offering (the current one if it has none), mapped. */
class PackageOfferingsCallback(
    private val repository: StoreProductRepository,
    private val scope: CoroutineScope,
    private val continuation: Continuation<Any?>,
    private val placement: Any,
) : (Offerings) -> Unit {
    override fun invoke(offerings: Offerings) {
        // Falls back to offerings.current if the placement is not a Placement or its id has no
        // offering. When both are missing, offering is null.
        val offering = (placement as? Placement)?.let { offerings.getCurrentOfferingForPlacement(it.id) } ?: offerings.current
        // A missing offering resumes with a Failure holding an UnknownError instead of throwing,
        // so the caller gets a ManualPaywall either way.
        continuation.resume(
            if (offering == null) ManualPaywall(Failure(PurchasesError(PurchasesErrorCode.UnknownError, "Offerings is null")))
            else ManualPaywall(Loaded(offering.availablePackages.map { repository.packageMapper.map(it) })),
        )
    }
}
