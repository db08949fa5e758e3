/*
 * Maps RequestBodyContent to and from a structure with snake_case keys, such as user_id for userID
 * and enable_function for enableFunction, in a fixed element order. Decoding loops over element
 * indices, keeps each value in a local and sets one bit per index. After DECODE_DONE every bit
 * must be set, so all seven keys must be present, even those whose value may be null. Encoding
 * writes the seven elements in the same index order, using nullable serializers for image,
 * function_call and function_response.
 */
@file:Suppress("INVISIBLE_REFERENCE") // UnknownFieldException is internal in kotlinx.serialization
package api.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RequestBodyContentSerializer : KSerializer<RequestBodyContent> {
    /**
     * The element order here fixes indices 0 to 6, which the when branches and the encode calls
     * below rely on. Reordering one side without the others mixes up fields.
     */
    override val descriptor =
        buildClassSerialDescriptor("io.unorderly.structured.ai_planner.data.RequestBodyContent") {
            element<String>("user_id")
            element<String>("current_date")
            element<String?>("image")
            element<String>("query")
            element<Boolean>("enable_function")
            element<FunctionCall?>("function_call")
            element<String?>("function_response")
        }

    override fun deserialize(decoder: Decoder): RequestBodyContent = decoder.decodeStructure(descriptor) {
        var userId: String? = null
        var currentDate: String? = null
        var image: String? = null
        var query: String? = null
        // The false default is never used to build a result, because bit 0x10 still requires the
        // key to be present.
        var enableFunction = false
        var functionCall: FunctionCall? = null
        var functionResponse: String? = null
        // Bit mask of the elements read so far; all seven are required
        var seen = 0

        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }

                0 -> {
                    userId = decodeStringElement(descriptor, index)
                    seen = seen or 0x1
                }

                1 -> {
                    currentDate = decodeStringElement(descriptor, index)
                    seen = seen or 0x2
                }

                2 -> {
                    // The previous value is passed as the old value, so a repeated key overwrites
                    // it and sets the same bit again.
                    image = decodeNullableSerializableElement(descriptor, index, String.serializer().nullable, image)
                    seen = seen or 0x4
                }

                3 -> {
                    query = decodeStringElement(descriptor, index)
                    seen = seen or 0x8
                }

                4 -> {
                    enableFunction = decodeBooleanElement(descriptor, index)
                    seen = seen or 0x10
                }

                5 -> {
                    functionCall =
                        decodeNullableSerializableElement(descriptor, index, FunctionCallSerializer.nullable, functionCall)
                    seen = seen or 0x20
                }

                6 -> {
                    functionResponse =
                        decodeNullableSerializableElement(descriptor, index, String.serializer().nullable, functionResponse)
                    seen = seen or 0x40
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // The bits add up as 0x1+0x2+0x4+0x8+0x10+0x20+0x40 = 0x7f. For example, input lacking
        // current_date ends with 0x7d, and the cleared 0x2 bit identifies the missing field in the
        // exception.
        if (seen != 0x7f) {
            throwMissingFieldException(seen, 0x7f, descriptor)
        }

        // The non-null assertions hold because their bits guarantee that the string elements were
        // decoded.
        RequestBodyContent(userId!!, currentDate!!, image, query!!, enableFunction, functionCall, functionResponse)
    }

    override fun serialize(encoder: Encoder, value: RequestBodyContent) {
        encoder.encodeStructure(descriptor) {
            // Keys come from the descriptor, so userID is written as user_id.
            encodeStringElement(descriptor, 0, value.userID)
            encodeStringElement(descriptor, 1, value.currentDate)
            encodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, value.image)
            encodeStringElement(descriptor, 3, value.query)
            encodeBooleanElement(descriptor, 4, value.enableFunction)
            encodeNullableSerializableElement(descriptor, 5, FunctionCallSerializer.nullable, value.functionCall)
            encodeNullableSerializableElement(descriptor, 6, String.serializer().nullable, value.functionResponse)
        }
    }
}
