// Shim: serializers.Serializer is kotlinx.serialization.KSerializer.
package serializers

typealias Serializer = kotlinx.serialization.KSerializer<Any?>
