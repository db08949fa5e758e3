// Stand-in for RevenueCat's PurchasesError (billing): a code and the store's own message.
package com.revenuecat.purchases

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    val message: String
        get() = code.description
}
