// Shim: M7.f_2 is io.github.jan.supabase.SupabaseClientImpl(config): the client, built with createSupabaseClient.
package M7

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.createSupabaseClient

fun f_2(config: e_2): SupabaseClient {
    val settings = config.plugins
    return createSupabaseClient(settings.supabaseUrl, config.supabaseKey) {
        defaultLogLevel = config.logLevel
        settings.applyTo(this)
    }
}
