// Shim: Qa.x_2 is kotlin.text.StringsKt__StringsJVMKt (Z = endsWith, h0 = startsWith).
package Qa

object x_2 {
    /** String.endsWith(suffix, ignoreCase). */
    @JvmStatic
    fun Z(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)

    /** String.startsWith(prefix, ignoreCase). */
    @JvmStatic
    fun h0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
