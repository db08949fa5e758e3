package app.errors

import app.injection.UserSessionViewModel
import com.revenuecat.purchases.PurchasesError

/** A billing call failed (kind 6: the log-in of the session's user): the error is logged. */
class ErrorCallback(private val viewModel: UserSessionViewModel, private val kind: Int) : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {
        viewModel.logger.b("RevenueCat", "Log in failed: ${error.message}")
    }
}
