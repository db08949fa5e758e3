// Stand-in for the ConfigCat client (not served here): one client per SDK key that holds the feature-flag
// values set on it and answers them; it fetches nothing.
package i4

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock

class d_2(@JvmField val sdkKey: String, @JvmField val options: h_2) {
    /** The client's logger. */
    @JvmField
    val e = k4.a(options.c)

    private val flags = ConcurrentHashMap<String, Any>()

    /** Sets a flag's value. */
    fun setValue(key: String, value: Any) {
        flags[key] = value
    }

    /** The flag's value, or [defaultValue] when it has none. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getValue(key: String, defaultValue: T): T = flags[key] as? T ?: defaultValue

    companion object {
        /** The clients by SDK key. */
        @JvmField
        val i: MutableMap<String, d_2> = HashMap()

        /** Guards [i]. */
        @JvmField
        val j = ReentrantLock()
    }
}
