// Shim: M7.e_2 is io.github.jan.supabase.SupabaseClientConfig (url, key, log level, network, serializer, plugins).
package M7

import io.github.jan.supabase.logging.LogLevel

class e_2(
    val supabaseUrl: String,
    val supabaseKey: String,
    val logLevel: LogLevel,
    val networkSettings: g_2,
    val serializer: Any?,
    val plugins: d_2,
)
