/*
 * Paywall variant holding a RevenueCat offering, which may be null.
 */
package app.subscription

import com.revenuecat.purchases.Offering

data class RevenueCatPaywall(val offering: Offering?) : Paywall()
