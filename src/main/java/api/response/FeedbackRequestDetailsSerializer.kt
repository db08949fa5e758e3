/*
 * Converts FeedbackRequestDetails to and from two elements: a function string and a body handled
 * by RequestBodyContentSerializer. Decoding reads the fields in any order and tracks them in a bit
 * mask. It then passes the mask and the possibly null values to the FeedbackRequestDetails
 * constructor that takes a mask. Encoding writes both fields on every call.
 */
@file:Suppress("INVISIBLE_REFERENCE") // UnknownFieldException is internal in kotlinx.serialization
package api.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object FeedbackRequestDetailsSerializer : GeneratedSerializer<FeedbackRequestDetails> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("io.unorderly.structured.ai_planner.data.FeedbackRequestBodyDetails") {
            // function and body are element indexes 0 and 1, in the same order that
            // childSerializers returns.
            element("function", String.serializer().descriptor, isOptional = false)
            element("body", RequestBodyContentSerializer.descriptor, isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), RequestBodyContentSerializer)
    }

    override fun deserialize(decoder: Decoder): FeedbackRequestDetails {
        val input = decoder.beginStructure(descriptor)
        var function: String? = null
        var decoding = true
        // Bit 1 is function and bit 2 is body, so a body holding both gives 3.
        var seen = 0
        var requestBody: RequestBodyContent? = null
        while (decoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    function = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    requestBody = input.decodeSerializableElement(descriptor, 1, RequestBodyContentSerializer, requestBody)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // A field that never appeared reaches this point as null with its bit clear.
        return FeedbackRequestDetails(seen, function, requestBody)
    }

    override fun serialize(encoder: Encoder, value: FeedbackRequestDetails) {
        val output = encoder.beginStructure(descriptor)
        // Both fields are required, so neither is skipped for being a default.
        output.encodeStringElement(descriptor, 0, value.function)
        output.encodeSerializableElement(descriptor, 1, RequestBodyContentSerializer, value.requestBody)
        output.endStructure(descriptor)
    }
}
