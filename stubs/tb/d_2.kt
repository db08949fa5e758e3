// Shim: tb.d_2 is kotlinx.serialization.internal.ArrayListSerializer (R8 merged it with its sibling collection
// serializers; class id 0, the only one used, is ArrayListSerializer = ListSerializer(element)).
package tb

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/** ArrayListSerializer(elementSerializer) for class id 0. */
fun d_2(elementSerializer: KSerializer<*>, classId: Int): KSerializer<*> {
    require(classId == 0) { "collection serializer $classId" }
    return ListSerializer(elementSerializer)
}
