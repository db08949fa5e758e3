/*
 * Decodes a JSON API response into an ApiResponse subtype by trying payload shapes in a fixed
 * order: message content, error container, function call, then task item. The first shape that
 * decodes wins. Encoding does the reverse and writes only the wrapped payload of each subtype with
 * that payload's serializer. No type tag is written, so a later decode relies on the same try
 * order.
 */
package api.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder

object ApiResponseSerializer : KSerializer<ApiResponse> {
    /**
     * Has no elements, because the real shape depends on which payload is present.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ApiResponse")

    override fun deserialize(decoder: Decoder): ApiResponse {
        // Needs a JsonDecoder because the payload is buffered as a JsonElement and decoded several
        // times.
        val jsonDecoder = decoder as? JsonDecoder
            ?: error("ApiResponse can only be deserialized from JSON")
        // Decoded once into a tree so that every attempt below reads the same element, which a
        // streaming decoder could not rewind.
        val element = jsonDecoder.decodeJsonElement()
        val json = jsonDecoder.json

        // Order decides ambiguous input: JSON that fits MessageContent becomes a Message even if
        // it would also fit a later shape. An exception in any attempt falls through to the next
        // one.
        return try {
            Message(json.decodeFromJsonElement(MessageContent.serializer(), element))
        } catch (e: Exception) {
            try {
                ApiErrorContainer.serializer().let { serializer ->
                    ApiResponseError(
                        json.decodeFromJsonElement(serializer, element).error
                    )
                }
            } catch (e: Exception) {
                try {
                    FunctionCall.serializer().let { serializer ->
                        FunctionCallResponse(
                            json.decodeFromJsonElement(serializer, element)
                        )
                    }
                } catch (e: Exception) {
                    try {
                        TaskItem.serializer().let { serializer ->
                            TaskResponse(
                                json.decodeFromJsonElement(serializer, element)
                            )
                        }
                    } catch (e: Exception) {
                        // Handle invalid JSON or missing fields
                        throw SerializationException("Invalid API response")
                    }
                }
            }
        }
    }

    override fun serialize(encoder: Encoder, value: ApiResponse) {
        when (value) {
            is Message -> encoder.encodeSerializableValue(
                MessageContent.serializer(),
                value.content
            )

            is ApiResponseError -> encoder.encodeSerializableValue(
                ApiErrorContainer.serializer(),
                ApiErrorContainer(value.error)
            )

            is FunctionCallResponse -> encoder.encodeSerializableValue(
                FunctionCall.serializer(),
                value.functionCall
            )

            is TaskResponse -> encoder.encodeSerializableValue(TaskItem.serializer(), value.task)

            // Writes nothing; deserialize only ever returns the other four subtypes or throws.
            ApiResponseUnknown -> Unit
        }
    }
}
