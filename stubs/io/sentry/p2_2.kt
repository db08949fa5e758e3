// Shim: io.sentry.p2_2 is io.sentry.SpanStatus.
package io.sentry

typealias p2_2 = SpanStatus
