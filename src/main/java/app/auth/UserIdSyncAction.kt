/*
 * Reads the user id from the session held by the auth plugin of the manager's client. It returns
 * the id as a success only when the id is non-null and fails the q_2.u0 check.
 */
package app.auth

import N7.y_2
import N7.g
import N7.h
import N7.i
import N7.o0
import Qa.q_2
import app.timeline.TimelineComposables
import io.sentry.android.core.internal.gestures.g_2

class UserIdSyncAction(private val manager: AuthManager) {
    suspend fun sync(): Result<Any?> {
        try {
            val plugin = TimelineComposables.requireAuthPlugin(manager.client)
            val session = (plugin as y_2).h
            val currentUser = session.o0()
            val currentSession = currentUser?.g
            val userId = currentSession?.i
            g_2.b("Sync", "User id: $userId")
            // A null id or one for which q_2.u0 is true falls through to the "No user id" failure.
            if (userId != null && !q_2.u0(userId)) {
                return Result.success(userId)
            }
            return Result.failure(IllegalArgumentException("No user id"))
        } catch (t: Exception) {
            g_2.m(t.message ?: "Error getting user id")
            return Result.failure(t)
        }
    }
}
