/*
 * Logs RevenueCat Purchases in as each emitted app user id, skipping null or blank values and any
 * id equal to the current appUserID, with outcomes sent to callbacks bound to the view model.
 */
package app.injection

import app.errors.ErrorCallback
import app.results.SuccessCallback
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.logInWith
import kotlinx.coroutines.flow.FlowCollector

class AppUserIdSyncCollector(private val viewModel: UserSessionViewModel) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val safeId = value ?: return
        if (safeId.isBlank()) return
        val purchases = Purchases.sharedInstance

        if (purchases.appUserID != safeId) {
            purchases.logInWith(safeId, ErrorCallback(viewModel, 6), SuccessCallback(viewModel, 12))
        }
    }
}
