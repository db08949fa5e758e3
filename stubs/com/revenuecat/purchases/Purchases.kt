// Stand-in for RevenueCat's Purchases (billing), with only the members the app calls. No store is
// reached: every customer is on the free plan, and purchases never complete.
package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener

class Purchases private constructor(val configuration: PurchasesConfiguration) {

    /** The current user: the configured id, or an anonymous one; logIn changes it. */
    var appUserID: String = configuration.appUserID ?: "\$RCAnonymousID:" + java.util.UUID.randomUUID().toString().replace("-", "")
        internal set

    /** The user ids this installation has logged in with. */
    internal val knownUserIds = mutableSetOf(appUserID)

    /** Told of every change of the customer's info; the free plan never changes. */
    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null

    /**
     * The entitlements the customer holds, by id. No purchase completes here, so it stays empty; only
     * a test puts an entitlement in it.
     */
    internal val entitlements = mutableMapOf<String, EntitlementInfo>()

    internal fun customerInfo() = CustomerInfo(EntitlementInfos(entitlements.toMap()), originalAppUserId = appUserID)

    /** The customer's info: on the free plan, no entitlement is active. */
    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        callback.onReceived(customerInfo())
    }

    companion object {
        var logLevel: LogLevel = LogLevel.INFO
            private set

        private var instance: Purchases? = null

        /** The configured instance; using it before configure is an error, as with the library. */
        val sharedInstance: Purchases
            get() = instance
                ?: throw UninitializedPropertyAccessException("Purchases is not configured: call configure first")

        fun setLogLevel(level: LogLevel) {
            logLevel = level
        }

        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }
    }
}
