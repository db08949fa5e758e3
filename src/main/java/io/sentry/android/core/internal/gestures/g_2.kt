package io.sentry.android.core.internal.gestures

import android.util.Log
import io.sentry.Sentry

/**
 * The app's logger: a records a step as a crash-report breadcrumb, b writes a debug line, c reports
 * an error. Callers use it both through an instance and through the class.
 */
class g_2 {

    fun a(message: String, category: String) = Companion.a(message, category)

    fun c(message: String?, throwable: Throwable) = Companion.c(message, throwable)

    fun b(tag: String, message: String) = Companion.b(tag, message)

    companion object {
        fun a(message: String, category: String) {
            Log.i(category, message)
            Sentry.addBreadcrumb(message, category)
        }

        fun b(tag: String, message: String) {
            Log.d(tag, message)
        }

        fun c(message: String?, throwable: Throwable) {
            Log.e("Error", message, throwable)
            Sentry.captureException(throwable)
        }

        /** The card units enabled by default, which NotificationsDatabase.seed writes: none yet. */
        fun k(): List<String> = emptyList()

        /** Reports a message that is not an exception. */
        fun m(message: String) {
            Log.w("Error", message)
            Sentry.captureMessage(message)
        }
    }
}
