// Stand-in for RevenueCat's paywall UI PaywallListener (billing): the events of a paywall.
package com.revenuecat.purchases.ui.revenuecatui

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.ui.revenuecatui.utils.Resumable

/**
 * Every method here is abstract, so an implementer must override all of them; the library's
 * interface gives them empty default bodies.
 */
interface PaywallListener {
    fun onPurchasePackageInitiated(rcPackage: Package, resume: Resumable)
    fun onPurchaseStarted(rcPackage: Package)
    fun onPurchaseCompleted(customerInfo: CustomerInfo, storeTransaction: StoreTransaction)
    fun onPurchaseError(error: PurchasesError)
    fun onPurchaseCancelled()
    fun onRestoreStarted()
    fun onRestoreCompleted(customerInfo: CustomerInfo)
    fun onRestoreError(error: PurchasesError)
}
