package app.util

/** The last part of a generated toString: the value, then the suffix. */
object ProviderFactory {
    @JvmStatic
    fun appendField(sb: StringBuilder, value: Int, suffix: String): String = sb.append(value).append(suffix).toString()

    @JvmStatic
    fun appendInt(sb: StringBuilder, value: Int, suffix: String): String = appendField(sb, value, suffix)

    @JvmStatic
    fun appendWithSuffix(sb: StringBuilder, value: Int, suffix: String): String = appendField(sb, value, suffix)
}
