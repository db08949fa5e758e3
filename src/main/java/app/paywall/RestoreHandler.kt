/*
 * Applies a RevenueCat restore result. With no active entitlement, it shows the no_items string as
 * an error and logs an exception. Otherwise it sends a restore event, starts an alert sync for the
 * original app user id, replaces the premium state with fresh subscription info and clears the
 * packages error.
 */
package app.paywall

import androidx.lifecycle.viewModelScope
import app.R
import app.tracking.AnalyticsHook
import app.util.captureGestureException
import com.revenuecat.purchases.CustomerInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RestoreHandler(
    private val viewModel: PremiumViewModel,
    private val customerInfo: CustomerInfo,
) {
    /** Handles RevenueCat restore flows and updates UI/analytics state. */
    suspend fun CoroutineScope.restore() {
        if (customerInfo.entitlements.active.isEmpty()) {
            viewModel.packagesState.update { ErrorState.Message(viewModel.resourceReader.getString(R.string.no_items)) }
            viewModel.errorLogger.captureGestureException(IllegalStateException("Error restoring from RC paywall: No active entitlements"))
        } else {
            viewModel.analytics.captureEvent(
                AnalyticsHook.restoreEvent(
                    cta = "rc-restore",
                    paywallVersion = viewModel.placement.label,
                ),
            )
            val orig = customerInfo.originalAppUserId
            // This runs in the view model's scope, not the receiver scope, so the sync is not
            // awaited and the premium state below updates without waiting for it.
            viewModel.viewModelScope.launch { viewModel.syncAlerts(orig) }
            val subscriptionInfo = viewModel.buildSubscriptionInfo(customerInfo)
            viewModel.premiumState.update {
                PremiumState(subscriptionInfo, customerInfo.originalAppUserId)
            }
            viewModel.packagesState.update { ErrorState.None() }
        }
    }
}
