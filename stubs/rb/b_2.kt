// Shim: rb.b_2 is kotlinx.serialization.descriptors.ContextDescriptor (private; built by the internal
// SerialDescriptor.withContext(kClass), called only as its constructor).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package rb

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlin.reflect.KClass

/** ContextDescriptor(original, kClass). */
fun b_2(original: SerialDescriptor, kClass: KClass<*>): SerialDescriptor = original.withContext(kClass)
