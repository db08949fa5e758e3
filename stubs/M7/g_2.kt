// Shim: M7.g_2 is io.github.jan.supabase.SupabaseNetworkConfig (useHTTPS, engine, overrides, requestTimeout).
package M7

class g_2(
    val useHttps: Boolean,
    val engine: io.ktor.client.engine.HttpClientEngine?,
    val overrides: List<Any?>,
    val requestTimeout: kotlin.time.Duration,
)
