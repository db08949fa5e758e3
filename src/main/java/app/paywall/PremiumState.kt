/*
 * Carries the active plan and the user id for a premium user, and either may be null. Equality and
 * hashing compare both fields, and a null counts as hash 0.
 */
package app.paywall

class PremiumState(val plan: SaveTask?, val userId: String?):
    StartTimeSelected() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PremiumState) return false

        if (plan != other.plan) return false
        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = plan?.hashCode() ?: 0
        result = 31 * result + (userId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Premium(plan=$plan, userId=$userId)"
    }
}
