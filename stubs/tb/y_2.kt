// Shim: tb.y_2 is kotlinx.serialization.internal.ObjectSerializer (@PublishedApi internal; called only as its
// 3-argument constructor).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package tb

import kotlinx.serialization.KSerializer

/** ObjectSerializer(serialName, objectInstance, classAnnotations). */
fun y_2(serialName: String, objectInstance: Any, classAnnotations: Array<Annotation>): KSerializer<Any> =
    kotlinx.serialization.internal.ObjectSerializer(serialName, objectInstance, classAnnotations)
