// Shim: json.JsonFormat is kotlinx.serialization.json.Json (encode/decode with a serializer).
package json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

typealias JsonFormat = Json

/** decodeFromString(deserializer, string). */
@Suppress("UNCHECKED_CAST")
fun Json.decode(string: String, serializer: KSerializer<*>): Any? = decodeFromString(serializer as KSerializer<Any?>, string)

/** encodeToString(serializer, value). */
@Suppress("UNCHECKED_CAST")
fun Json.encode(serializer: KSerializer<*>, value: Any?): String = encodeToString(serializer as KSerializer<Any?>, value)
