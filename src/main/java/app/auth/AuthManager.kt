/*
 * Wraps the auth and postgrest plugins reached through client to sign in, sign out, check login
 * codes and tokens, delete the account and read the signed-in user. Failures are reported in
 * different ways: sign-in, user id and login-code calls return a failed Result, deleteAccount
 * returns false, verifyToken gives no signal, and signOut rethrows as AuthException. fetchUserId
 * hands the work to UserIdSyncAction on the scope dispatcher.
 */
package app.auth

import N7.K_2
import N7.S_2
import N7.y_2
import N7.b
import N7.c
import N7.f
import N7.g
import N7.i
import N7.n
import N7.s
import O7.m
import O7.o
import S7.n
import S7.c_2
import app.errors.AuthException
import app.tasks.EditTaskState
import app.timeline.TimelineComposables
import app.ui.compose2.ComposeScreensKt
import app.ui.compose4.AccountRequests
import io.github.jan.supabase.postgrest.postgrest
import io.sentry.android.core.internal.gestures.g_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AuthManager(val client: M7.b_2, val logger: g_2, val scope: CoroutineDispatcher) {
    /**
     * Only c_2 is caught here, so any other exception escapes to the caller.
     */
    suspend fun deleteAccount(): Boolean = try {
        g_2.a("Deleting account", "AuthManager")
        val plugin = client.postgrest
        AccountRequests.deleteAccount(plugin)
        true
    } catch (e: c_2) {
        g_2.m(e.message ?: "Error deleting account")
        false
    }

    /**
     * Success always holds true, and any Exception becomes Result.failure instead of being thrown.
     */
    suspend fun signIn(email: String): Result<Boolean> = try {
        g_2.a("User trying to sign", "AuthManager")
        val plugin = TimelineComposables.requireAuthPlugin(client)
        ComposeScreensKt.signIn(plugin, EditTaskState(email, 16))
        g_2.a("Signed in successfully", "AuthManager")
        Result.success(true)
    } catch (e: Exception) {
        g_2.a("Sign in failed", "AuthManager")
        Result.failure(e)
    }

    /**
     * A c_2 is rethrown as AuthException carrying its n and its message, while other exceptions
     * pass through untouched.
     */
    suspend fun signOut() {
        try {
            g_2.a("Signing out", "AuthManager")
            val plugin = TimelineComposables.requireAuthPlugin(client)
            (plugin as y_2).n(S_2.LOCAL)
        } catch (t: c_2) {
            g_2.a("Error signing out", "AuthManager")
            throw AuthException(t.n, t.message)
        }
    }

    fun currentUser(): AuthUser? {
        val plugin = TimelineComposables.requireAuthPlugin(client)
        val sessionStatus = (plugin as y_2).b()
        // With no session this returns null rather than throwing.
        val currentSession = sessionStatus?.g ?: return null
        return AuthUser(
            currentSession.f,
            currentSession.s,
            currentSession.i
        )
    }

    suspend fun fetchUserId(): Result<Any?> {
        val action = UserIdSyncAction(this)
        return withContext(scope) { action.sync() }
    }

    /**
     * Exceptions are handed to g_2.m and not rethrown, so a caller cannot tell whether
     * verification succeeded.
     */
    suspend fun verifyToken(token: String) {
        try {
            val plugin = TimelineComposables.requireAuthPlugin(client)
            (plugin as y_2).c(token, true)
        } catch (t: Exception) {
            g_2.m(t.message ?: "Error verifying token")
        }
    }

    /**
     * The code is tried first as an EMAIL code and then as a SIGNUP code. The first error is
     * dropped, so only the second attempt decides which failure is returned. Success carries
     * currentUser(), which may be null.
     */
    suspend fun verifyLoginCode(email: String, code: String): Result<Any?> {
        try {
            g_2.a("Verifying log in code", "AuthManager")
            val plugin1 = TimelineComposables.requireAuthPlugin(client)
            ComposeScreensKt.verifyOtp(plugin1, K_2.EMAIL, code, email)
            return Result.success(currentUser())
        } catch (e: Exception) {
            // Retry the same code as a sign-up verification.
        }
        try {
            val plugin2 = TimelineComposables.requireAuthPlugin(client)
            ComposeScreensKt.verifyOtp(plugin2, K_2.SIGNUP, code, email)
            return Result.success(currentUser())
        } catch (t: Exception) {
            g_2.a("Failed log in code verification.", "AuthManager")
            // An O7.b_2 whose m equals otp_expired is replaced by an IllegalStateException with
            // t.o as its message, and all other errors are returned unchanged.
            return if (t is O7.b_2) {
                if (t.m == "otp_expired") Result.failure(IllegalStateException(t.o)) else Result.failure(
                    t
                )
            } else {
                Result.failure(t)
            }
        }
    }
}
