/*
 * Suspends while RevenueCat loads offerings and resumes with the current offering's packages
 * mapped through obj's PackageMapper, or with a Failure on error or when there is no current
 * offering.
 */
package app.subscription

import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.suspendCoroutine

@Suppress("UNCHECKED_CAST")
internal suspend fun CoroutineScope.fetchOfferings(obj: Any): Any? =
    suspendCoroutine { continuation ->
        Purchases.sharedInstance.getOfferingsWith(
            FailureCallback(0, continuation),
            OfferingsCallback(0, continuation, obj) as (Offerings) -> Unit
        )
    }
