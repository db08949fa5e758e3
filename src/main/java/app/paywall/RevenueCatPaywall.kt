/*
 * Wraps an offering, which may be null, for display, and compares instances by that offering
 * alone. Two wrappers of null are equal and hash to 0.
 */
package app.paywall

import com.revenuecat.purchases.Offering

class RevenueCatPaywall(val offering: Offering?): StartTimeSelected() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RevenueCatPaywall) return false

        if (offering != other.offering) return false

        return true
    }

    override fun hashCode(): Int {
        return offering?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "RevenueCatPaywall(offering=$offering)"
    }
}
