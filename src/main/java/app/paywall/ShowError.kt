/*
 * An event carrying an error text for the paywall screen, compared and hashed by that text alone,
 * so two events with the same message are equal.
 */
package app.paywall

class ShowError(val message: String) : SortEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowError) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "ShowError(message=$message)"
    }
}
