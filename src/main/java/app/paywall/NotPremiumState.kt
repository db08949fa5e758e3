/*
 * Holds the store packages offered to a user without premium and the id of the selected one. Two
 * instances are equal when both the package lists and the ids match.
 */
package app.paywall

import com.revenuecat.purchases.Package

class NotPremiumState(
    val packages: List<Package>,
    val selectedPackageId: String?
)
    : StartTimeSelected() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotPremiumState) return false

        if (packages != other.packages) return false
        if (selectedPackageId != other.selectedPackageId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = packages.hashCode()
        // A null selected id adds 0, so in that case the hash is 31 times the list's hash.
        result = 31 * result + (selectedPackageId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotPremium(packages=$packages, selectedPackageId=$selectedPackageId)"
    }
}
