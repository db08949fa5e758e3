/*
 * Sends each log record to the platform log, choosing the call by level and by whether a throwable
 * is attached, and passes the record to a ConsoleLogger if that call throws. VERBOSE, DEBUG and
 * INFO go straight to android.util.Log, while WARN, ERROR and FATAL go through r_2.
 */
package app.logging

import android.util.Log
import io.sentry.J1_2
import io.sentry.android.core.r_2

class AndroidLogger : Logger() {
    @JvmField
    val consoleLogger: ConsoleLogger

    override fun log(level: LogLevel, message: String, tag: String, throwable: Exception?) {
        try {
            if (throwable == null) {
                when (level) {
                    LogLevel.VERBOSE -> Log.v(tag, message)
                    LogLevel.DEBUG -> Log.d(tag, message)
                    LogLevel.INFO -> Log.i(tag, message)
                    LogLevel.WARN -> r_2.s(tag, message)
                    LogLevel.ERROR -> r_2.c(tag, message)
                    // With no throwable, FATAL makes two calls: r_2.a with J1_2.ERROR, then
                    // Log.wtf with the same tag and message.
                    LogLevel.FATAL -> {
                        r_2.a(tag, J1_2.ERROR, message, null)
                        Log.wtf(tag, message)
                    }
                }
            } else {
                when (level) {
                    LogLevel.VERBOSE -> Log.v(tag, message, throwable)
                    LogLevel.DEBUG -> Log.d(tag, message, throwable)
                    LogLevel.INFO -> Log.i(tag, message, throwable)
                    LogLevel.WARN -> r_2.t(tag, message, throwable)
                    LogLevel.ERROR -> r_2.d(tag, message, throwable)
                    LogLevel.FATAL -> r_2.u(tag, message, throwable)
                }
            }
        } catch (e: Exception) {
            // Fall back to console logger if Android logging fails
            consoleLogger.log(level, message, tag, throwable)
        }
    }

    /**
     * Runs at construction, so consoleLogger exists before log() can reach its fallback.
     */
    init {
        this.consoleLogger = ConsoleLogger()
    }
}
