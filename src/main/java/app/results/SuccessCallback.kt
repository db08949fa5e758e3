package app.results

import app.injection.UserSessionViewModel
import com.revenuecat.purchases.CustomerInfo

/** A billing call succeeded (kind 12: the log-in of the session's user): the result is logged. */
class SuccessCallback(private val viewModel: UserSessionViewModel, private val kind: Int) : (CustomerInfo, Boolean) -> Unit {
    override fun invoke(customerInfo: CustomerInfo, created: Boolean) {
        viewModel.logger.b("RevenueCat", "Logged in, created: $created, $customerInfo")
    }
}
