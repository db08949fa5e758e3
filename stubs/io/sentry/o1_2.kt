// Shim: io.sentry.o1_2 is io.sentry.Sentry (the static entry point).
package io.sentry

object o1_2 {
    /** Sentry.getSpan(): the active span, if any. */
    fun c(): ISpan? = Sentry.getSpan()

    /** Sentry.setUser(user). */
    fun i(user: io.sentry.protocol.User?) = Sentry.setUser(user)
}
