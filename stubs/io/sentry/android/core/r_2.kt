// Shim: io.sentry.android.core.r_2 is io.sentry.android.core.SentryLogcatAdapter (logcat plus a Sentry
// breadcrumb): s/t = w, c/d = e, u = wtf, a = the breadcrumb it adds.
package io.sentry.android.core

import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel

object r_2 {
    @JvmStatic
    fun s(tag: String?, message: String): Int = SentryLogcatAdapter.w(tag, message)

    @JvmStatic
    fun t(tag: String?, message: String?, throwable: Throwable?): Int = SentryLogcatAdapter.w(tag, message, throwable)

    @JvmStatic
    fun c(tag: String?, message: String): Int = SentryLogcatAdapter.e(tag, message)

    @JvmStatic
    fun d(tag: String?, message: String?, throwable: Throwable?): Int = SentryLogcatAdapter.e(tag, message, throwable)

    @JvmStatic
    fun u(tag: String?, message: String?, throwable: Throwable?): Int = SentryLogcatAdapter.wtf(tag, message, throwable)

    /** addAsBreadcrumb(tag, level, message, throwable). */
    @JvmStatic
    fun a(tag: String?, level: SentryLevel, message: String?, throwable: Throwable?) {
        val breadcrumb = Breadcrumb()
        breadcrumb.category = "Logcat"
        // A null message takes the throwable's message here, while Sentry's adapter keeps the
        // message as given and stores the throwable's message as "throwable" data.
        breadcrumb.message = message ?: throwable?.message
        breadcrumb.level = level
        if (tag != null) breadcrumb.setData("tag", tag)
        Sentry.addBreadcrumb(breadcrumb)
    }
}
