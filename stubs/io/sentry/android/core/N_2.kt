// Shim: io.sentry.android.core.N_2 is io.sentry.android.core.AndroidLogger.
package io.sentry.android.core

typealias N_2 = AndroidLogger
