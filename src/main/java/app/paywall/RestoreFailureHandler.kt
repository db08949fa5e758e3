/*
 * Handles a failed restore started from the buy button. It logs a failed-purchase event, shows the
 * SDK's own error message to the user, and reports an exception.
 */
package app.paywall

import app.compose.util.purchaseFailedEvent
import app.util.captureGestureException
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode

class RestoreFailureHandler(
    private val viewModel: PremiumViewModel,
    private val error: PurchasesError,
) {
    suspend fun handle() {
        viewModel.analytics.captureEvent(purchaseFailedEvent(
            purchaseType = "buy_button",
            placement = viewModel.placement,
            errorMessage = error.message,
            trigger = "restore"
        ))

        viewModel.packagesState.value = ShowError(message = error.message)
        // Network errors are still shown and tracked, but they are not sent to the error logger.
        if (error.code != PurchasesErrorCode.NetworkError)
            captureGestureException(viewModel.errorLogger, IllegalStateException("Error restoring Google purchases: ${error.message}"))
    }
}
