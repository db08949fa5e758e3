// Shim: io.sentry.J1_2 is io.sentry.SentryLevel.
package io.sentry

typealias J1_2 = SentryLevel
