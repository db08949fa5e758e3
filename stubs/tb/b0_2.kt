// Shim: tb.b0_2 is an R8-merged holder of kotlinx.serialization.internal functions (e = createMarkedEnumSerializer,
// f = createSimpleEnumSerializer, i = KClass.isInterface).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package tb

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

object b0_2 {
    /** createMarkedEnumSerializer(serialName, values, names, entryAnnotations). */
    @JvmStatic
    fun <E : Enum<E>> e(serialName: String, values: Array<E>, names: Array<String?>, entryAnnotations: Array<Array<Annotation>?>): KSerializer<E> =
        kotlinx.serialization.internal.createMarkedEnumSerializer(serialName, values, names, entryAnnotations)

    /** createSimpleEnumSerializer(serialName, values). */
    @JvmStatic
    fun <E : Enum<E>> f(serialName: String, values: Array<E>): KSerializer<E> =
        kotlinx.serialization.internal.createSimpleEnumSerializer(serialName, values)

    /** KClass.isInterface() (internal; on the JVM, the Java class's isInterface). */
    @JvmStatic
    fun i(kClass: KClass<*>): Boolean = kClass.java.isInterface
}
