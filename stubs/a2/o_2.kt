// Shim: a2.o_2 is an R8-merged static holder; the members here are library ones: r = kotlinx.serialization
// builtins KSerializer.nullable, y = kotlin.ranges coerceAtLeast(Float, Float) (other members belong elsewhere).
@file:Suppress("UNCHECKED_CAST")
package a2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

object o_2 {
    /** KSerializer.nullable. */
    @JvmStatic
    fun r(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable

    /** Float.coerceAtLeast(minimumValue). */
    @JvmStatic
    fun y(value: Float, minimumValue: Float): Float = value.coerceAtLeast(minimumValue)
}
