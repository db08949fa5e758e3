/*
 * Custom kotlinx.serialization serializer for ApiErrorContainer as a structure with one element,
 * error, which is encoded and decoded by ApiErrorDetailSerializer. Decoding reads element indices
 * until DECODE_DONE and notes whether index 0 appeared. If index 0 never appeared, decoding throws
 * a missing-field exception, so a container is built only from a decoded value. Encoding writes
 * that single element at index 0.
 */
@file:Suppress("INVISIBLE_REFERENCE") // UnknownFieldException is internal in kotlinx.serialization
package api.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ApiErrorContainerSerializer : KSerializer<ApiErrorContainer> {
    override val descriptor =
        buildClassSerialDescriptor("io.unorderly.structured.ai_planner.data.ApiResponseSerializer.ApiErrorContainer") {
            element("error", ApiErrorDetailSerializer.descriptor)
        }

    override fun deserialize(decoder: Decoder): ApiErrorContainer = decoder.decodeStructure(descriptor) {
        var error: ApiErrorDetail? = null
        // Becomes 1 once the error element has been read; 1 is also the mask of required elements.
        var seen = 0

        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }

                0 -> {
                    // The previous value is passed as the old value, so a repeated error key is
                    // decoded again rather than rejected.
                    error = decodeSerializableElement(descriptor, index, ApiErrorDetailSerializer, error)
                    seen = 1
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // For example, input {} ends with seen at 0, so this throws before the error!! below could
        // be reached.
        if (seen != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }

        // The value is non-null here because seen equal to 1 means index 0 was decoded.
        ApiErrorContainer(error!!)
    }

    override fun serialize(encoder: Encoder, value: ApiErrorContainer) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, ApiErrorDetailSerializer, value.error)
        }
    }
}
