package app.format

/** One step of a generated hashCode: (hash so far + the value's hash) times the multiplier. */
object IntFormatter {
    @JvmStatic
    fun combine(value: Int, hash: Int, multiplier: Int): Int = (hash + Integer.hashCode(value)) * multiplier
}
