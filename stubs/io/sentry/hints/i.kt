// Shim: io.sentry.hints.i is the app's id generator, folded by R8 into a Sentry package (built with the
// merged-class kind 26): m() returns a new random id, also through an injected instance.
package io.sentry.hints

import java.util.UUID

class i private constructor() {
    companion object {
        operator fun invoke(kind: Int): i = i()

        @JvmStatic
        fun m(): String = UUID.randomUUID().toString()
    }
}

/** A new id through an injected generator. */
fun i.m(): String = i.m()
