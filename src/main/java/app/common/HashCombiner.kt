package app.common

/** The last part of a generated toString: the value, then the suffix. */
object HashCombiner {
    @JvmStatic
    fun finish(value: Long, suffix: String, sb: StringBuilder): String = sb.append(value).append(suffix).toString()

    @JvmStatic
    fun appendAndBuild(sb: StringBuilder, value: Boolean, suffix: String): String = sb.append(value).append(suffix).toString()
}
