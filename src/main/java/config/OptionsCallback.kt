package config

import io.sentry.Sentry
import io.sentry.android.core.SentryAndroidOptions

/**
 * Sentry's option block at the start (kind 13). The options come from the manifest: no DSN is set
 * there, so Sentry stays off.
 */
class OptionsCallback(private val kind: Int) : Sentry.OptionsConfiguration<SentryAndroidOptions> {
    override fun configure(options: SentryAndroidOptions) {}
}
