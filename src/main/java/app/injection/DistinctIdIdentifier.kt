/*
 * Builds the settings success state and, on the way, identifies the user with PostHog. When a
 * distinctId is given and differs from the one currently tracked, it may send an $identify event
 * carrying the anonymous id, store the previous and new ids, and log the call. The appearance
 * result is built from the two stored values whatever happened with identification.
 */
package app.injection

import L5.f_2
import L5.a
import L5.k
import L5.n
import L5.q
import L5.y
import app.appearance.parseTheme
import app.screens.display.parseDisplay

class DistinctIdIdentifier(
    private val storedDistinctId: String?,
    private val storedAnonymousId: String?,
    private val distinctId: String?,
    private val viewModel: UserSessionViewModel,
) {
    suspend fun run(): AppearanceSuccess {
        if (distinctId != null) {
            val current = f_2.P
            // Identify with PostHog only when the tracked distinct id differs
            if ((if (!current.g()) "" else current.l()) != distinctId) {
                val instance = f_2.P
                // Nothing is sent unless both checks on the instance pass. A blank id is only
                // logged as not allowed.
                if (instance.g() && instance.s("identify", false)) {
                    if (distinctId.isBlank()) {
                        instance.q?.y?.a("identify call not allowed, distinctId is invalid: $distinctId.")
                    } else {
                        val previousDistinctId = instance.l()
                        val properties = LinkedHashMap<String, Any>()
                        // The anonymous id goes into the event properties as $anon_distinct_id
                        // unless q.q is true. A blank one is logged and left out.
                        if (instance.q?.q != true) {
                            val anonymousId = instance.j()
                            if (!anonymousId.isBlank()) {
                                properties["\$anon_distinct_id"] = anonymousId
                            } else {
                                instance.q?.y?.a("identify called with invalid anonymousId: $anonymousId.")
                            }
                        }
                        // A repeat call with the same id, or one made while o() returns true, only
                        // logs that the user is already identified. Example: previous anon-7 and
                        // new u42 send $identify for u42, then store anonymousId=anon-7 and
                        // distinctId=u42.
                        if (previousDistinctId != distinctId && !instance.o()) {
                            synchronized(instance.A) {
                                instance.u(true)
                            }
                            B9.a.w(instance, "\$identify", distinctId, properties, null, null, 96)
                            if (instance.q?.q != true) {
                                if (!previousDistinctId.isBlank()) {
                                    instance.f().k("anonymousId", previousDistinctId)
                                } else {
                                    instance.q?.y?.a("identify called with invalid former distinctId: $previousDistinctId.")
                                }
                            }
                            instance.f().k("distinctId", distinctId)
                            instance.w(null, null)
                            if (instance.y) {
                                instance.r(instance.q?.n)
                            }
                        } else {
                            instance.q?.y?.a("already identified with id: $distinctId.")
                        }
                    }
                }
                // This log runs whenever the ids differed, even if the checks above skipped the
                // identify call.
                viewModel.logger.b("BrimeLio", "Identify user with $distinctId")
            }
        }

        return AppearanceSuccess(
            userAppearance = UserAppearance(
                parseTheme(storedDistinctId),
                parseDisplay(storedAnonymousId),
            )
        )
    }
}
