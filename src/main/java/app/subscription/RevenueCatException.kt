/*
 * Exception wrapping a PurchasesError, with its code, message and underlying error in the message.
 */
package app.subscription

import com.revenuecat.purchases.PurchasesError

data class RevenueCatException(val purchasesError: PurchasesError) :
    Exception("RevenueCat Error: ${purchasesError.code} - ${purchasesError.message}. Underlying: ${purchasesError.underlyingErrorMessage}")
