/*
 * Reports a cancelled RevenueCat purchase straight to PostHog instead of through the view model's
 * analytics. It builds a map of CTA, product, price, currency and placement, then adds sampling
 * keys before capture.
 */
package app.paywall

import com.posthog.PostHog
import com.revenuecat.purchases.Package

class PurchaseCancelledTracker(
    private val viewModel: PremiumViewModel,
    private val pkg: Package,
) {
    /** Tracks the cancellation of a RevenueCat purchase. */
    suspend fun track() {
        val price = pkg.product.price.amountMicros.toBigDecimal().movePointLeft(6).toDouble()
        val properties = mutableMapOf<String, Any>(
            "purchase_cta" to "rc-paywall",
            "purchase_product_id" to pkg.product.id,
            "purchase_price" to price,
            "purchase_currency" to pkg.product.price.currencyCode,
        )
        properties["purchase_placement"] = viewModel.placement.label
        // The sampling keys go into a separate copy, so properties itself stays as built.
        val sampledProperties = properties.toMutableMap()
        val sampleThreshold = 0.1
        // Marks the event for sampling by distinct id.
        if (sampleThreshold < 1.0) {
            sampledProperties["\$sample_type"] = "sampleByDistinctId"
            sampledProperties["\$sample_threshold"] = sampleThreshold
        }
        PostHog.capture(
            "Purchase Cancelled",
            properties = sampledProperties,
            userProperties = emptyMap(),
            userPropertiesSetOnce = emptyMap(),
        )
    }
}
