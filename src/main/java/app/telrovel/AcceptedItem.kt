/*
 * Decision variant that records an acceptance date. Two instances are equal exactly when their
 * dates are equal, and hashing uses only the date.
 */
package app.telrovel

import org.joda.time.DateTime

class AcceptedItem(val date: DateTime) : Decision() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AcceptedItem) return false
        if (date != other.date) return false
        return true
    }

    override fun hashCode(): Int {
        return date.hashCode()
    }

    override fun toString(): String {
        return "Accepted(date=$date)"
    }
}
