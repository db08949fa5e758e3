/*
 * Reacts to a failed buy-button purchase. Unless silent, it sends a purchase-failed event with no
 * product or price, shows the error message through the packages state, and reports non-network
 * errors to the error logger. When silent is true, handle does nothing at all.
 */
package app.paywall

import app.tracking.AnalyticsHook
import app.util.captureGestureException
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import kotlinx.coroutines.flow.update

class BuyButtonErrorHandler(
    private val viewModel: PremiumViewModel,
    private val error: PurchasesError,
    private val silent: Boolean,
) {
    /** Reports RevenueCat buy button failures when not silent. */
    suspend fun handle() {
        if (!silent) {
            viewModel.analytics.captureEvent(
                AnalyticsHook.purchaseFailedEvent(
                    cta = "buy_button",
                    productId = null,
                    purchasePrice = null,
                    purchaseCurrency = null,
                    paywallVersion = viewModel.placement.label,
                    errorType = error.message,
                    errorSource = "purchase",
                ),
            )
            viewModel.packagesState.update {
                ErrorState.Message(error.message)
            }
            // Network errors still reach analytics and the UI but are kept out of the exception
            // logger.
            if (error.code != PurchasesErrorCode.NetworkError) {
                viewModel.errorLogger.captureGestureException(IllegalStateException("Error purchasing package: ${error.message}"))
            }
        }
    }
}
