// Shim: z8.h_2 is kotlinx.serialization.json's Json(builderAction) factory.
package z8

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

object h_2 {
    /** Json { builderAction() }. */
    @Suppress("UNCHECKED_CAST")
    fun a(builderAction: Function1<*, *>): Json = Json { (builderAction as (JsonBuilder) -> Any?)(this) }
}
