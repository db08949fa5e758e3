// Shim: pb.d_2 is kotlinx.serialization.PolymorphicSerializer.
package pb

typealias d_2<T> = kotlinx.serialization.PolymorphicSerializer<T>
