package app.timeline

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.Auth

/** Shared helpers under one holder (others add their members): the Auth plugin of the client. */
object TimelineComposables {
    @JvmStatic
    fun requireAuthPlugin(client: SupabaseClient): Auth =
        client.pluginManager.getPluginOrNull(Auth)
            ?: throw IllegalStateException("Plugin auth not installed or not of type Auth. Consider installing Auth within your SupabaseClientBuilder")
}
