/*
 * Starts a purchase of the package selected in the not-premium state, then records a
 * purchase-initiated analytics event. Purchase outcomes go back to the view model through
 * onPurchaseError and onPurchaseSuccess.
 */
package app.paywall

import app.compose.util.purchaseInitiatedEvent
import android.app.Activity
import store.product.RcPackageData

class PurchaseSelectedPackage(
    private val viewModel: PremiumViewModel,
    private val activity: Activity,
) {
    suspend operator fun invoke() {
        // Each guard returns quietly when the state is not NotPremium, when the selected id
        // matches no package, or when the package has no RcPackageData.
        val pState = viewModel.premiumState.value as? PremiumUiState.NotPremium ?: return
        val packageId = pState.selectedPackageId
        val package_ = pState.packages.firstOrNull { it.id == packageId } ?: return
        val rcPackage = (package_.data as? RcPackageData)?.rcPackage ?: return

        viewModel.purchaseLauncher.purchase(
            activity = activity,
            packageToPurchase = rcPackage,
            onError = viewModel::onPurchaseError,
            onSuccess = { _, info -> viewModel.onPurchaseSuccess(info, package_) },
        )

        viewModel.analytics.captureEvent(purchaseInitiatedEvent(
            purchaseType = "buy_button",
            packageId = package_.id,
            packageType = package_.packageType.identifier,
            productId = (package_.data as RcPackageData).rcPackage.product.id,
            price = (package_.data as RcPackageData).rcPackage.product.price.amountMicros
                .toBigDecimal()
                .movePointLeft(6)
                .toDouble(),
            currency = (package_.data as RcPackageData).rcPackage.product.price.currencyCode,
            placement = viewModel.placement,
        ))
    }
}
