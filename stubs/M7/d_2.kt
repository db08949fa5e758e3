// Shim: M7.d_2 is io.github.jan.supabase.SupabaseClientBuilder (url, key): its settings and install(provider,
// config); M7.f_2 builds the client from them with createSupabaseClient.
package M7

import io.github.jan.supabase.SupabaseClientBuilder
import io.github.jan.supabase.SupabaseSerializer
import io.github.jan.supabase.plugins.SupabasePlugin
import io.github.jan.supabase.plugins.SupabasePluginProvider
import io.ktor.client.engine.HttpClientEngine
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class d_2(@JvmField val supabaseUrl: String, @JvmField val supabaseKey: String) {
    /** useHTTPS (the builder's default). */
    var a_2: Boolean = true

    /** httpEngine. */
    var b: HttpClientEngine? = null

    /** requestTimeout (the builder's default). */
    var c: Duration = 20.seconds

    /** defaultSerializer. */
    var d: Any? = null

    /** The HTTP config overrides. */
    val e: MutableList<Any?> = mutableListOf()

    /** The plugins to install, in order: this builder keeps them until the client is built. */
    val f: d_2 get() = this

    private val installs = mutableListOf<SupabaseClientBuilder.() -> Unit>()

    /** install(provider, config). */
    @Suppress("UNCHECKED_CAST")
    fun <C, P : SupabasePlugin<C>> a(provider: SupabasePluginProvider<C, P>, config: Function1<*, *>) {
        installs += { install(provider, config as C.() -> Unit) }
    }

    /** Applies the settings and plugins to the library's builder. */
    fun applyTo(builder: SupabaseClientBuilder) {
        b?.let { builder.httpEngine = it }
        (d as? SupabaseSerializer)?.let { builder.defaultSerializer = it }
        builder.requestTimeout = c
        installs.forEach { builder.it() }
    }
}
