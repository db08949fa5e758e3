/*
 * Sends a purchase CTA analytics event for a RevenueCat package on the paywall, with its
 * identifiers, price, currency and the view model's placement label.
 */
package app.paywall

import app.tracking.AnalyticsHook
import com.revenuecat.purchases.Package

class PackageCtaTracker(
    private val viewModel: PremiumViewModel,
    private val pkg: Package,
) {
    /** Tracks a RevenueCat package CTA interaction. */
    suspend fun track() {
        val price = pkg.product.price.amountMicros.toBigDecimal().movePointLeft(6).toDouble()
        viewModel.analytics.captureEvent(
            AnalyticsHook.purchaseCtaEvent(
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
