// Shim: io.sentry.c0_2 is io.sentry.ISpan.
package io.sentry

typealias c0_2 = ISpan

/** ISpan.startChild(operation, description). */
fun ISpan.w(operation: String, description: String?): ISpan = startChild(operation, description)

/** ISpan.setStatus. */
fun ISpan.b(status: SpanStatus?) = setStatus(status)

/** ISpan.finish. */
fun ISpan.y() = finish()

/** ISpan.setData. */
fun ISpan.g(key: String, value: Any?) = setData(key, value)
