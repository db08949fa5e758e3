package app.paywall

/**
 * Equal by message only; toString labels it Error, not ErrorState.
 */
class ErrorState(val message: String) : StartTimeSelected() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "Error(message=$message)"
    }

    companion object {
        /** The plan list's action failed with [message]: the paywall shows it. */
        fun Message(message: String) = ShowError(message)
    }

    /** The plan list's action ended without an error. */
    class None : SortEvent()
}
