/*
 * Restores purchases through the shared Purchases instance and passes the outcome to the view
 * model's restore callbacks.
 */
package app.paywall

import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.restorePurchasesWith
import kotlinx.coroutines.flow.first

class RestorePurchases(private val viewModel: PremiumViewModel) {

    suspend operator fun invoke() {
        // Only the first emitted analytics id is used, and a null id is passed on as "unknown".
        viewModel.preferences.observeAnalyticsId().first().let { analyticsId ->

            Purchases.sharedInstance.restorePurchasesWith(
                onError = { error -> viewModel.onRestoreFailure(error) },
                onSuccess = { info -> viewModel.onRestoreSuccess(info, analyticsId ?: "unknown") }
            )
        }
    }
}
