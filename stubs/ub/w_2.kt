// Shim: ub.w_2 is kotlinx.serialization.json.JsonObjectBuilder (b = put(key, element)).
package ub

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObjectBuilder

typealias w_2 = JsonObjectBuilder

/** JsonObjectBuilder.put(key, element). */
fun JsonObjectBuilder.b(key: String, element: JsonElement): JsonElement? = put(key, element)
