// Shim: rb.c_2 is kotlinx.serialization.descriptors.PolymorphicKind (d = OPEN).
package rb

object c_2 {
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    @JvmField val d: kotlinx.serialization.descriptors.SerialKind = kotlinx.serialization.descriptors.PolymorphicKind.OPEN
}
