/*
 * Handles a successful restore result. With no active entitlement it shows the restore-failed
 * message and reports an error. Otherwise it records a restore analytics event, saves the package
 * id in the background, rebuilds the plan from the customer info and resets the packages state.
 * Every state change goes through flows held by PremiumViewModel.
 */
package app.paywall

import app.R
import app.compose.util.purchaseRestoredEvent
import app.util.captureGestureException
import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.CustomerInfo
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ProcessRestoredCustomerInfo(
    private val customerInfo: CustomerInfo,
    private val viewModel: PremiumViewModel,
    private val packageId: String,
) {
    suspend fun run() {
        // A restore without any active entitlement is treated as a failure
        if (customerInfo.entitlements.active.isEmpty()) {
            viewModel.packagesState.update { ShowError(message = viewModel.resourceReader.getString(R.string.subscription_restore_failed)) }
            captureGestureException(viewModel.errorLogger, IllegalStateException("Error restoring Google purchases: No active entitlements"))
            return
        }

        viewModel.analytics.captureEvent(
            purchaseRestoredEvent(
                purchaseType = "buy_button",
                placement = viewModel.placement
            )
        )
        // This launch is not awaited, so saving the package id runs alongside the state updates
        // below and may finish after them.
        viewModel.viewModelScope.launch { SelectPackage(viewModel = viewModel, packageId = packageId)() }
        val premiumState = viewModel.buildSubscriptionInfo(customerInfo = customerInfo)
        viewModel.premiumState.update { PremiumState(plan = premiumState, userId = packageId) }
        viewModel.packagesState.update { State() }
    }
}
