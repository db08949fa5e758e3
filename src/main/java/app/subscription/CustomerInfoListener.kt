/*
 * Receives customer info that RevenueCat pushes once this listener is registered, logs it, and
 * hands it to the owning SubscriptionManager to rebuild its pro state.
 */
package app.subscription

import android.util.Log
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener

class CustomerInfoListener(private val owner: SubscriptionManager) :
    UpdatedCustomerInfoListener {
    override fun onReceived(customerInfo: CustomerInfo) {
        Log.d("SubscriptionManager", "Received updated CustomerInfo: ${customerInfo}")
        owner.updateFromCustomerInfo(customerInfo)
    }
}
