package api.response

/**
 * A failed AI request as the planner shows it. Any other throwable is wrapped by [from].
 */
open class ApiFailure(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {
    companion object {
        @JvmField
        val stableFlags: Int = 0

        @JvmStatic
        fun from(throwable: Throwable): ApiFailure =
            throwable as? ApiFailure ?: ApiFailure(throwable.message ?: throwable.toString(), throwable)
    }
}
