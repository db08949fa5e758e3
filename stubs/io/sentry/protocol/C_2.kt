// Shim: io.sentry.protocol.C_2 is io.sentry.protocol.User.
package io.sentry.protocol

typealias C_2 = User

/** User.id. */
var User.n: String?
    get() = id
    set(value) {
        id = value
    }
