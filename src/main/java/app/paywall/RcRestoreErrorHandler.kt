/*
 * Handles a restore error reported from the RC paywall. It logs a failed-purchase event tagged
 * rc-restore, shows the localized restore-failed text instead of the SDK message, and reports an
 * exception.
 */
package app.paywall

import app.R
import app.compose.util.purchaseFailedEvent
import app.util.captureGestureException
import com.revenuecat.purchases.PurchasesError
import kotlinx.coroutines.flow.update

class RcRestoreErrorHandler(private val viewModel: PremiumViewModel, private val error: PurchasesError) {

    suspend fun handle() {
        viewModel.analytics.captureEvent(purchaseFailedEvent(
            purchaseType = "rc-restore",
            placement = viewModel.placement,
            errorMessage = error.message,
            trigger = "restore"
        ))
        viewModel.packagesState.update { ShowError(message = viewModel.resourceReader.getString(R.string.subscription_restore_failed)) }
        // The exception text is fixed, so the SDK error detail reaches only analytics.
        captureGestureException(viewModel.errorLogger, IllegalStateException("Error restoring from RC Paywall"))
    }

}
