package util

/** The outlined string concatenation of a route: the prefix, then the value ("null" when null). */
object HashCombiner {
    @JvmStatic
    fun join(prefix: String, value: String?): String = prefix + value
}
