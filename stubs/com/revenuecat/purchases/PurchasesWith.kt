// Stand-in for RevenueCat's callback helpers (billing): getOfferingsWith, purchaseWith,
// restorePurchasesWith. No store is reached: a purchase never completes (it ends with a store
// error), and a restore finds no purchase, so the customer stays on the free plan.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreTransaction

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
    val offerings = Offerings.load()
    if (offerings.all.isEmpty()) onError(PurchasesError(PurchasesErrorCode.ConfigurationError, "No offerings configured"))
    else onSuccess(offerings)
}

fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (StoreTransaction?, CustomerInfo) -> Unit,
) {
    onError(PurchasesError(PurchasesErrorCode.StoreProblemError, "No store is reachable from this build"), false)
}

fun Purchases.restorePurchasesWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
    onSuccess(customerInfo())
}
