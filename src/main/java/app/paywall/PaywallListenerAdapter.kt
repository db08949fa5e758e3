/*
 * Adapts the RevenueCat paywall listener interface to plain Kotlin lambdas, so a caller can react
 * to purchase and restore events without subclassing. The constructor takes one lambda per event.
 * Each override then forwards its arguments unchanged to the matching lambda. Only the
 * package-initiated step adds work of its own: it resumes the paywall flow after its lambda
 * returns.
 */
package app.paywall

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.ui.revenuecatui.PaywallListener
import com.revenuecat.purchases.ui.revenuecatui.utils.Resumable

internal class PaywallListenerAdapter(
    onPackageInitiated: (Package) -> Unit,
    onPurchaseStarted: (Package) -> Unit,
    onPurchaseCancelled: () -> Unit,
    onPurchaseCompleted: (CustomerInfo, StoreTransaction) -> Unit,
    onPurchaseError: (PurchasesError) -> Unit,
    onRestoreStarted: () -> Unit,
    onRestoreCompleted: (CustomerInfo) -> Unit,
    onRestoreError: (PurchasesError) -> Unit,
) : PaywallListener {

    private val onPackageInitiated: (Package) -> Unit
    private val onPurchaseStarted: (Package) -> Unit
    private val onPurchaseCancelled: () -> Unit
    private val onPurchaseCompleted: (CustomerInfo, StoreTransaction) -> Unit
    private val onPurchaseError: (PurchasesError) -> Unit

    private val onRestoreStarted: () -> Unit
    private val onRestoreCompleted: (CustomerInfo) -> Unit
    private val onRestoreError: (PurchasesError) -> Unit

    /**
     * The constructor parameters are not properties, so this block copies each one into the
     * private field of the same name. Each override later reads these fields.
     */
    init {
        this.onPackageInitiated = onPackageInitiated
        this.onPurchaseStarted = onPurchaseStarted
        this.onPurchaseCancelled = onPurchaseCancelled
        this.onPurchaseCompleted = onPurchaseCompleted
        this.onPurchaseError = onPurchaseError
        this.onRestoreStarted = onRestoreStarted
        this.onRestoreCompleted = onRestoreCompleted
        this.onRestoreError = onRestoreError
    }

    /**
     * Resume is called unconditionally after the lambda, so the lambda has no way through this
     * adapter to hold back or stop the purchase. If the lambda throws, resume is never reached.
     */
    override fun onPurchasePackageInitiated(rcPackage: Package, resume: Resumable) {
        onPackageInitiated.invoke(rcPackage)
        resume.invoke()
    }

    override fun onPurchaseStarted(rcPackage: Package) = onPurchaseStarted.invoke(rcPackage)

    override fun onPurchaseCancelled() = onPurchaseCancelled.invoke()

    /**
     * Only a completed purchase carries a store transaction. A completed restore passes customer
     * info alone.
     */
    override fun onPurchaseCompleted(customerInfo: CustomerInfo, storeTransaction: StoreTransaction) =
        onPurchaseCompleted.invoke(customerInfo, storeTransaction)

    override fun onPurchaseError(error: PurchasesError) = onPurchaseError.invoke(error)

    override fun onRestoreStarted() = onRestoreStarted.invoke()

    override fun onRestoreCompleted(customerInfo: CustomerInfo) =
        onRestoreCompleted.invoke(customerInfo)

    override fun onRestoreError(error: PurchasesError) = onRestoreError.invoke(error)

}
