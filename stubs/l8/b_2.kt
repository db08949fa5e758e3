@file:Suppress("INVISIBLE_REFERENCE")
// Shim: l8.b_2 is io.ktor.client.engine.okhttp.OkHttpConfig.
package l8

import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.OkHttpClient

typealias b_2 = OkHttpConfig

/** OkHttpConfig.config: what is applied to the OkHttpClient.Builder. */
@Suppress("UNCHECKED_CAST")
var OkHttpConfig.a: Any
    get() = this.config
    set(value) {
        this.config = value as OkHttpClient.Builder.() -> Unit
    }
