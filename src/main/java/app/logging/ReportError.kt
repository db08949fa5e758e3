package app.logging

import io.sentry.android.core.internal.gestures.g_2

/** Reports an error that the user is not told about. */
fun reportError(logger: g_2, error: Throwable) = logger.c(error.message, error)
