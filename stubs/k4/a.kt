// Stand-in for ConfigCat's logger (not served here): writes to logcat at the client's level.
package k4

import android.util.Log

class a(private val level: b_2) {
    /** Logs a warning with its event id. */
    fun I0(eventId: Int, message: String) {
        if (level <= b_2.WARNING) Log.w("ConfigCat", "[$eventId] $message")
    }
}
