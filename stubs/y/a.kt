// Shim: y.a is foundation's internal precondition helper (c = throwIllegalStateException with the message).
package y

object a {
    @JvmStatic fun c(message: String): Nothing = throw IllegalStateException(message)
}
