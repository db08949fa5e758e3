// Shim: pb.a is kotlinx.serialization.KSerializer.
package pb

typealias a<T> = kotlinx.serialization.KSerializer<T>
