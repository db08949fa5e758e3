package logging

import io.github.jan.supabase.auth.AuthConfig
import kotlinx.serialization.json.JsonBuilder

/**
 * Configuration blocks of the sync clients, chosen by kind: 6 the Supabase auth plugin (the sign-in
 * link comes back to the app's "login-callback"), 7 the app's Json, 8 the OkHttp client of the
 * Supabase engine (its defaults).
 */
class LocalLogger(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            6 -> {
                val config = p1 as AuthConfig
                config.scheme = "com.obvanex"
                config.host = "login-callback"
            }
            7 -> {
                val builder = p1 as JsonBuilder
                builder.ignoreUnknownKeys = true
                builder.explicitNulls = false
            }
            else -> {}
        }
    }
}
