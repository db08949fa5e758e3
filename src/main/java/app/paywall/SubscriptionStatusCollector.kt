/*
 * Syncs subscription status through the purchase use case and maps each of its three results onto
 * the premium state. Active builds subscription info paired with the first fetched package,
 * inactive is handed to the view model, and error stores the message and logs non-network
 * failures.
 */
package app.paywall

import app.subscription.SubscriptionStatus
import app.util.captureGestureException
import com.revenuecat.purchases.PurchasesErrorCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class SubscriptionStatusCollector(
    private val viewModel: PremiumViewModel,
) {
    /** Loads the subscription status from RevenueCat and updates the premium state. */
    suspend fun CoroutineScope.collect() {
        when (val result = viewModel.purchaseUseCase.sync()) {
            is SubscriptionStatus.Active -> {
                // update may rerun this lambda if another writer changes the state meanwhile, so
                // the info build and package fetch can repeat; first() suspends until getPackage
                // emits once.
                viewModel.premiumState.update {
                    val info = viewModel.buildSubscriptionInfo(result.info)
                    val packageData = viewModel.packageFetcher.getPackage().first()
                    PremiumState(info, packageData)
                }
            }
            is SubscriptionStatus.Inactive -> {
                viewModel.handleInactiveSubscription()
            }
            is SubscriptionStatus.Error -> {
                viewModel.premiumState.update {
                    PremiumStateError(result.error.message)
                }
                if (result.error.code != PurchasesErrorCode.NetworkError) {
                    viewModel.errorLogger.captureGestureException(IllegalStateException("Error getting subscription status: ${result.error}"))
                }
            }
        }
    }
}
