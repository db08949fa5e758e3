// Shim: io.sentry.hints.h_2 is Sentry's member-less hint marker SessionEnd.
package io.sentry.hints

typealias h_2 = io.sentry.hints.SessionEnd
