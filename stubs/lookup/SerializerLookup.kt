// Shim: lookup.SerializerLookup is kotlinx.serialization's SerializersModule.serializer(type).
package lookup

import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlin.reflect.KType

object SerializerLookup {
    fun serializer(module: SerializersModule, type: KType): KSerializer<Any?> = module.serializer(type)
}
