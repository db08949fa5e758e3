// Shim: Qa.q_2 is kotlin.text.StringsKt (k0 = contains, u0 = isBlank, F0 = split$default, R0 = take).
package Qa

object q_2 {
    /** CharSequence.contains(other, ignoreCase). */
    @JvmStatic
    fun k0(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    /** CharSequence.isBlank(). */
    @JvmStatic
    fun u0(text: CharSequence): Boolean = text.isBlank()

    /** split$default(delimiters, ignoreCase = false, limit): R8 dropped the always-default ignoreCase; mask bit 4 defaults limit. */
    @JvmStatic
    fun F0(text: CharSequence, delimiters: Array<String>, limit: Int, mask: Int): List<String> =
        text.split(*delimiters, ignoreCase = false, limit = if (mask and 4 != 0) 0 else limit)

    /** String.take(n) (the count comes first after R8's parameter reordering). */
    @JvmStatic
    fun R0(n: Int, text: String): String = text.take(n)
}
