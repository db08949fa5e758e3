// Shim: ub.k_2 is kotlinx.serialization.json.JsonElementKt (c = JsonPrimitive(String?)).
package ub

import kotlinx.serialization.json.JsonPrimitive

object k_2 {
    /** JsonPrimitive(value). */
    @JvmStatic
    fun c(value: String?): JsonPrimitive = JsonPrimitive(value)
}
