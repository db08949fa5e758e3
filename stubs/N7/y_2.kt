// Shim: N7.y_2 is io.github.jan.supabase.auth.Auth (the Auth plugin): b = currentSessionOrNull,
// n = signOut(scope), c = exchangeCodeForSession(code, saveSession), h its session holder (o0 = the
// current session); with the fields the app reads of the session (g = user) and the user
// (f = email, s = avatar url of the user metadata, i = id).
package N7

import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.SignOutScope
import io.github.jan.supabase.auth.user.UserInfo
import io.github.jan.supabase.auth.user.UserSession
import kotlinx.serialization.json.JsonPrimitive

typealias y_2 = Auth

fun Auth.b(): UserSession? = currentSessionOrNull()

suspend fun Auth.n(scope: SignOutScope) = signOut(scope)

suspend fun Auth.c(code: String, saveSession: Boolean): UserSession = exchangeCodeForSession(code, saveSession)

val Auth.h: Auth get() = this

fun Auth.o0(): UserSession? = currentSessionOrNull()

val UserSession.g: UserInfo? get() = user

val UserInfo.f: String? get() = email

val UserInfo.s: String? get() = (userMetadata?.get("avatar_url") as? JsonPrimitive)?.content

val UserInfo.i: String get() = id
