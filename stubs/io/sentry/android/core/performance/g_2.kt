// Shim: io.sentry.android.core.performance.g_2 is Sentry's TimeSpan.
package io.sentry.android.core.performance

class g_2(@JvmField val span: TimeSpan) {
    /** getStartUptimeMs(): 0 while the span has not started. */
    @JvmField
    val o: Long = span.startUptimeMs

    /** setStartedAt(uptimeMs). */
    fun d(uptimeMs: Long) = span.setStartedAt(uptimeMs)
}
