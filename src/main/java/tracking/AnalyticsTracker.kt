/*
 * Declares the analytics sink that takes events and screen views, plus builders for the paywall's
 * purchase events. Each builder calls app.compose.util.purchaseEvent with an event name and named
 * property pairs. Every builder sends paywallVersion under the "purchase_placement" key. The
 * package-based events share one private builder, so they carry the same keys. The two typealiases
 * at the end give the app.tracking types the names this interface uses.
 */
package tracking

/** Sends analytics events and screen views (PostHogIntegration sends them to PostHog). */
interface AnalyticsTracker {
    fun captureEvent(event: AnalyticsEvent)

    fun captureScreen(screen: ScreenView)

    /** The purchase events of the paywall's buttons (added by the paywall). */
    companion object {
        // A failure carries no package fields, and its product, price and currency may be null.
        // Instead it carries the error's type and source, so a failure before a product is chosen
        // can still be reported.
        fun purchaseFailedEvent(
            cta: String, productId: String?, purchasePrice: Double?, purchaseCurrency: String?, paywallVersion: String,
            errorType: String, errorSource: String,
        ) = app.compose.util.purchaseEvent(
            "Purchase Failed", "purchase_cta" to cta, "purchase_product_id" to productId, "purchase_price" to purchasePrice,
            "purchase_currency" to purchaseCurrency, "purchase_placement" to paywallVersion, "purchase_error_type" to errorType,
            "purchase_error_source" to errorSource,
        )

        // Completed and CTA-tapped events differ only in their names. Both go through
        // packageEvent, so a key added there reaches both.
        fun purchaseCompletedEvent(
            cta: String, packageId: String, packageType: String?, productId: String, purchasePrice: Double,
            purchaseCurrency: String, paywallVersion: String,
        ) = packageEvent("Purchase Completed", cta, packageId, packageType, productId, purchasePrice, purchaseCurrency, paywallVersion)

        fun purchaseCtaEvent(
            cta: String, packageId: String, packageType: String?, productId: String, purchasePrice: Double,
            purchaseCurrency: String, paywallVersion: String,
        ) = packageEvent("Purchase CTA Tapped", cta, packageId, packageType, productId, purchasePrice, purchaseCurrency, paywallVersion)

        // Only the package type is nullable here, so purchaseEvent can receive a null value under
        // "purchase_package_type".
        private fun packageEvent(
            name: String, cta: String, packageId: String, packageType: String?, productId: String, purchasePrice: Double,
            purchaseCurrency: String, paywallVersion: String,
        ) = app.compose.util.purchaseEvent(
            name, "purchase_cta" to cta, "purchase_package_id" to packageId, "purchase_package_type" to packageType,
            "purchase_product_id" to productId, "purchase_price" to purchasePrice, "purchase_currency" to purchaseCurrency,
            "purchase_placement" to paywallVersion,
        )

        // A restore sends just the button and the placement, with no product or price.
        fun restoreEvent(cta: String, paywallVersion: String) =
            app.compose.util.purchaseEvent("Purchase Restored", "purchase_cta" to cta, "purchase_placement" to paywallVersion)
    }
}

typealias AnalyticsEvent = app.tracking.Event
typealias ScreenView = app.tracking.Screen
