// Shim: kotlinx.serialization.json.b_2 is kotlinx.serialization.json.JsonElement.
package kotlinx.serialization.json

typealias b_2 = JsonElement
