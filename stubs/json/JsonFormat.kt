// Shim: json.decode and json.encode are kotlinx.serialization.json.Json's decodeFromString and encodeToString.
package json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** decodeFromString(deserializer, string). */
@Suppress("UNCHECKED_CAST")
fun Json.decode(string: String, serializer: KSerializer<*>): Any? = decodeFromString(serializer as KSerializer<Any?>, string)

/** encodeToString(serializer, value). */
@Suppress("UNCHECKED_CAST")
fun Json.encode(serializer: KSerializer<*>, value: Any?): String = encodeToString(serializer as KSerializer<Any?>, value)
