package app.checkout

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction

/** Hands a completed purchase on (kind 2: the store's transaction and the customer's new info). */
class PurchaseSuccessAdapter(private val onSuccess: (Any?, Any?) -> Unit, private val kind: Int) :
    (StoreTransaction?, CustomerInfo) -> Unit {
    override fun invoke(transaction: StoreTransaction?, customerInfo: CustomerInfo) {
        onSuccess(transaction, customerInfo)
    }
}
