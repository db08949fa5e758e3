// Shim: A.a is foundation-layout's internal InlineClassHelper (a = throwIllegalArgumentException).
package A

object a {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
