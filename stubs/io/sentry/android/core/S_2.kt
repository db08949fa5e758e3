// Shim: io.sentry.android.core.S_2 is io.sentry.android.core.SentryAndroid.
package io.sentry.android.core

import android.content.Context
import io.sentry.ILogger
import io.sentry.Sentry

object S_2 {
    /** SentryAndroid.init(context, logger, configuration). */
    fun b(context: Context, logger: ILogger, configuration: Sentry.OptionsConfiguration<SentryAndroidOptions>) =
        SentryAndroid.init(context, logger, configuration)
}
