package app.auth

import app.runStartupInitializers
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.AuthConfig
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.postgrest
import io.sentry.android.core.internal.gestures.g_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import logging.LocalLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import supabaseserver.SupabaseStandIn

@RunWith(RobolectricTestRunner::class)
class AuthManagerTest {

    private val server = SupabaseStandIn.start(0)

    init {
        // The stand-in's users, codes and rows outlive a test: each test starts with none.
        SupabaseStandIn.run { users.clear(); codes.clear(); tables.clear() }
        // The start-up initializers the manifest declares, which keep the Auth session.
        runStartupInitializers()
    }

    @Suppress("UNCHECKED_CAST")
    private val client = createSupabaseClient("http://127.0.0.1:${server.address.port}", "local-placeholder-key") {
        install(Auth, LocalLogger(6) as AuthConfig.() -> Unit)
        install(Postgrest)
    }
    private val authManager = AuthManager(client, g_2(), Dispatchers.IO)

    @After
    fun stop() = server.stop(0)

    @Test
    fun signsInWithTheLoggedCodeThenSignsOutAndDeletesTheAccount() = runBlocking {
        val email = "someone@example.com"
        assertTrue(authManager.signIn(email).isSuccess)
        val code = SupabaseStandIn.codes.getValue(email)

        // A wrong code fails both as an e-mail and as a sign-up code.
        assertTrue(authManager.verifyLoginCode(email, "x$code").isFailure)
        val user = authManager.verifyLoginCode(email, code).getOrThrow() as AuthUser
        assertEquals(email, user.email)
        assertEquals(user.id, authManager.fetchUserId().getOrNull())

        // The account's rows are its own; deleting the account removes them and the user.
        client.postgrest.from("tasks").insert(JsonObject(mapOf("id" to JsonPrimitive("t1"))))
        assertEquals(user.id, SupabaseStandIn.table("tasks")["t1"]!!["user_id"].let { (it as JsonPrimitive).content })
        assertTrue(authManager.deleteAccount())
        assertTrue(SupabaseStandIn.table("tasks").isEmpty())
        assertFalse(SupabaseStandIn.users.containsKey(user.id))

        authManager.signOut()
        assertNull(authManager.currentUser())
        assertTrue(authManager.fetchUserId().isFailure)
    }
}
