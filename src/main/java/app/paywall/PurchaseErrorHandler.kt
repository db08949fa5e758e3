/*
 * Handles a purchase error from the RevenueCat paywall. When a package is selected, it sends a
 * purchase-failed event with that package's product, price and currency. It then always shows the
 * error message through the packages state, and logs an exception unless the error is a network
 * error.
 */
package app.paywall

import app.tracking.AnalyticsHook
import app.util.captureGestureException
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import kotlinx.coroutines.flow.update

class PurchaseErrorHandler(
    private val viewModel: PremiumViewModel,
    private val error: PurchasesError,
) {
    /** Handles RevenueCat purchase error reporting and UI/error state updates. */
    suspend fun handle() {
        // With no selected package the analytics event is skipped, but the UI message and the
        // logging below still run.
        viewModel.selectedPackage?.let { selectedPackage ->
            val price = selectedPackage.product.price.amountMicros.toBigDecimal().movePointLeft(6).toDouble()
            viewModel.analytics.captureEvent(
                AnalyticsHook.purchaseFailedEvent(
                    cta = "rc-paywall",
                    productId = selectedPackage.product.id,
                    purchasePrice = price,
                    purchaseCurrency = selectedPackage.product.price.currencyCode,
                    paywallVersion = viewModel.placement.label,
                    errorType = error.message,
                    errorSource = "purchase",
                ),
            )
        }
        viewModel.packagesState.update {
            ErrorState.Message(error.message)
        }
        if (error.code != PurchasesErrorCode.NetworkError) {
            val exception = IllegalStateException("Error purchasing package from RC paywall: ${error.message}")
            viewModel.errorLogger.captureGestureException(exception)
        }
    }
}
