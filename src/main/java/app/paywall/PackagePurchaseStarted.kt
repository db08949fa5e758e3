/*
 * Sends a purchase-completed analytics event for a RevenueCat package, tagged with the rc-paywall
 * CTA, the package identifiers, price, currency and placement label.
 */
package app.paywall

import app.tracking.AnalyticsHook
import com.revenuecat.purchases.Package

class PackagePurchaseStarted(
    private val viewModel: PremiumViewModel,
    private val pkg: Package,
) {
    /** Tracks a completed RevenueCat package purchase. */
    suspend fun track() {
        // This divides micros by one million through movePointLeft(6); for example, 990000 micros
        // gives 0.99.
        val price = pkg.product.price.amountMicros.toBigDecimal().movePointLeft(6).toDouble()
        viewModel.analytics.captureEvent(
            AnalyticsHook.purchaseCompletedEvent(
                cta = "rc-paywall",
                packageId = pkg.identifier,
                packageType = pkg.packageType.identifier,
                productId = pkg.product.id,
                purchasePrice = price,
                purchaseCurrency = pkg.product.price.currencyCode,
                paywallVersion = viewModel.placement.label,
            ),
        )
    }
}
