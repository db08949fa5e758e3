package app.purchase

import com.revenuecat.purchases.PurchasesError

/** Hands a failed purchase on: the error and whether the user cancelled it. */
class PurchaseErrorAdapter(private val onError: (Any?, Any?) -> Unit) : (PurchasesError, Boolean) -> Unit {
    override fun invoke(error: PurchasesError, userCancelled: Boolean) {
        onError(error, userCancelled)
    }
}
