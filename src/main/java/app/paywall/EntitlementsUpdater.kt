/*
 * Applies a finished purchase. If the listener's label is an RcPackageData, it sends a
 * purchase-completed event with that package's product, price and currency. If the customer has
 * any active entitlement, it writes a new premium state and clears the packages error. The two
 * parts are independent, so either can happen without the other.
 */
package app.paywall

import app.tracking.AnalyticsHook
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.flow.update
import store.product.RcPackageData

class EntitlementsUpdater(
    private val viewModel: PremiumViewModel,
    private val listener: PaywallListener2,
    private val customerInfo: CustomerInfo,
) {
    /** Updates local premium state and analytics using RevenueCat entitlements. */
    suspend fun update() {
        val appUserId = Purchases.sharedInstance.appUserID
        (listener.label as? RcPackageData)?.let { pkg ->
            val price = pkg.rcPackage.product.price.amountMicros.toBigDecimal().movePointLeft(6).toDouble()
            viewModel.analytics.captureEvent(
                AnalyticsHook.purchaseCompletedEvent(
                    cta = "buy_button",
                    packageId = listener.deviceId,
                    packageType = listener.type.label,
                    productId = pkg.rcPackage.product.id,
                    purchasePrice = price,
                    purchaseCurrency = pkg.rcPackage.product.price.currencyCode,
                    paywallVersion = viewModel.placement.label,
                ),
            )
        }
        if (customerInfo.entitlements.active.isNotEmpty()) {
            val subscriptionInfo = viewModel.buildSubscriptionInfo(customerInfo)
            viewModel.premiumState.update { PremiumState(subscriptionInfo, appUserId) }
            viewModel.packagesState.update { ErrorState.None() }
        }
    }
}
