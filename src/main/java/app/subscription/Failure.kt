/*
 * Paywall state carrying the RevenueCat error that ended an offerings fetch.
 */
package app.subscription

import com.revenuecat.purchases.PurchasesError

data class Failure(val error: PurchasesError) : PaywallState()
