package app.util

import io.sentry.android.core.internal.gestures.g_2

/** Reports an error the user is not told about (BaseHelper.captureGestureException, as the paywall calls it). */
@JvmName("captureGestureExceptionWith")
fun g_2.captureGestureException(throwable: Throwable) = g_2.c(null, throwable)

fun captureGestureException(gestures: g_2, throwable: Throwable) = g_2.c(null, throwable)
