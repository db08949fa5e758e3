/*
 * Stores the given package id in the view model's preferences.
 */
package app.paywall

internal class SelectPackage(private val viewModel: PremiumViewModel, private val packageId: String) {
    suspend operator fun invoke() {
        viewModel.preferences.setPackageId(packageId = packageId)
    }
}
