// Shim: a9.n_2 is an R8-merged static holder; here its stdlib and kotlinx.serialization members
// (q = compareValues, H = KClass.serializerOrNull); other members belong to other libraries.
@file:Suppress("UNCHECKED_CAST")
package a9

import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass

object n_2 {
    /** compareValues(a, b). */
    @JvmStatic
    fun q(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a as Comparable<Any>?, b as Comparable<Any>?)

    /** KClass.serializerOrNull(). */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    @JvmStatic
    fun H(kClass: KClass<*>): KSerializer<*>? = (kClass as KClass<Any>).serializerOrNull()

    /** BorderStroke(width, color) (androidx.compose.foundation; added by the Compose shims). */
    @JvmStatic
    fun d(width: Float, color: Long): androidx.compose.foundation.BorderStroke =
        androidx.compose.foundation.BorderStroke(androidx.compose.ui.unit.Dp(width), androidx.compose.ui.graphics.Color(color.toULong()))

    /** BorderStroke(width, color), width given as a whole number of dp. */
    @JvmStatic
    fun d(width: Int, color: Long): androidx.compose.foundation.BorderStroke = d(width.toFloat(), color)
}
