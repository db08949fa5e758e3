// Shim: rb.g_2 is kotlinx.serialization.descriptors.SerialDescriptor.
package rb

typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
