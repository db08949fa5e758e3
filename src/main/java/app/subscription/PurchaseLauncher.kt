/*
 * Starts a RevenueCat purchase of one package from an activity, adapting the two-argument error
 * and success callbacks to the library's purchase callbacks.
 */
package app.subscription

import android.app.Activity
import app.checkout.PurchaseSuccessAdapter
import app.purchase.PurchaseErrorAdapter
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith

class PurchaseLauncher {

    fun purchase(
        activity: Activity,
        packageToPurchase: Package,
        onError: (Any?, Any?) -> Unit,
        onSuccess: (Any?, Any?) -> Unit
    ) {
        // The purchase function returns nothing; the outcome reaches the caller through the
        // adapters that wrap onError and onSuccess.
        Purchases.sharedInstance.purchaseWith(
            PurchaseParams.Builder(activity, packageToPurchase).build(),
            PurchaseErrorAdapter(onError),
            PurchaseSuccessAdapter(onSuccess, 2)
        )
    }
}
