// Shim: t5.l_2 is an R8-merged static holder; here its kotlinx.serialization.json member (i = JsonObjectBuilder.put(key, String?)).
package t5

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

object l_2 {
    /** JsonObjectBuilder.put(key, value). */
    @JvmStatic
    fun i(builder: JsonObjectBuilder, key: String, value: String?): JsonElement? = builder.put(key, value)
}
