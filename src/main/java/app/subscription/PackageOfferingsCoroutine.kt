/*
 * Fetches offerings as fetchOfferings does, but hands success to PackageOfferingsCallback with the
 * repository, scope and obj; errors use kind 1, so the caller resumes with a ManualPaywall
 * wrapping the Failure.
 */
package app.subscription

import app.offerings.PackageOfferingsCallback
import app.store.StoreProductRepository
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.suspendCoroutine

internal suspend fun CoroutineScope.fetchPackageOfferings(repository: StoreProductRepository, obj: Any): Any? =
    suspendCoroutine { continuation ->
        Purchases.sharedInstance.getOfferingsWith(
            FailureCallback(1, continuation),
            PackageOfferingsCallback(repository, this, continuation, obj)
        )
    }
