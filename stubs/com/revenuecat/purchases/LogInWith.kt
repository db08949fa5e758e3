// Stand-in for RevenueCat's Purchases.logInWith (billing): switches the current user; the customer stays on the
// free plan. created tells whether the id was new to this installation.
package com.revenuecat.purchases

fun Purchases.logInWith(
    newAppUserID: String,
    onError: (PurchasesError) -> Unit,
    onSuccess: (CustomerInfo, Boolean) -> Unit,
) {
    val created = knownUserIds.add(newAppUserID)
    appUserID = newAppUserID
    onSuccess(CustomerInfo(EntitlementInfos(emptyMap())), created)
}
