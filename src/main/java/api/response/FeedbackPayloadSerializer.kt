/*
 * Converts FeedbackPayload to and from six elements: stars, feedback, app, request, response and
 * error. Decoding accepts the fields in any order and sets one bit for each element seen. It then
 * passes the mask to FeedbackPayload's internal constructor, which throws when app is absent.
 * Encoding always writes app. It writes each nullable field when the field is non-null or when the
 * format asks for defaults. The list serializer comes from slot 4 of
 * FeedbackPayload.fieldSerializers, and request details go through
 * FeedbackRequestDetailsSerializer.
 */
@file:Suppress("INVISIBLE_REFERENCE") // UnknownFieldException is internal in kotlinx.serialization
package api.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object FeedbackPayloadSerializer : GeneratedSerializer<FeedbackPayload> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("io.unorderly.structured.ai_planner.data.FeedbackPayload") {
            val children = childSerializers()
            element("stars", children[0].descriptor, isOptional = true)
            element("feedback", children[1].descriptor, isOptional = true)
            // app is the only element not marked optional.
            element("app", children[2].descriptor, isOptional = false)
            element("request", children[3].descriptor, isOptional = true)
            // The serial name response differs from the property name responseDetailsList.
            element("response", children[4].descriptor, isOptional = true)
            element("error", children[5].descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        @Suppress("UNCHECKED_CAST")
        val listSerializer = FeedbackPayload.fieldSerializers[4] as KSerializer<List<ApiRequest>>
        val stringSerializer = String.serializer()
        // The order must match descriptor indexes 0 to 5. Every nullable field wraps its
        // serializer with nullable.
        return arrayOf(
            Int.serializer().nullable,
            stringSerializer.nullable,
            stringSerializer,
            FeedbackRequestDetailsSerializer.nullable,
            listSerializer.nullable,
            stringSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): FeedbackPayload {
        val input = decoder.beginStructure(descriptor)
        @Suppress("UNCHECKED_CAST")
        val listSerializer = FeedbackPayload.fieldSerializers[4] as KSerializer<List<ApiRequest>>
        // Bits 1, 2, 4, 8, 16 and 32 follow element indexes 0 to 5. For example, a body with stars
        // and app gives 1 or 4 = 5.
        var seen = 0
        var stars: Int? = null
        var feedback: String? = null
        var app: String? = null
        var request: FeedbackRequestDetails? = null
        var responseDetailsList: List<ApiRequest>? = null
        var error: String? = null
        var decoding = true
        while (decoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    // An explicit null still sets the bit, so the constructor keeps null for that
                    // field.
                    stars = input.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), stars)
                    seen = seen or 1
                }
                1 -> {
                    feedback = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), feedback)
                    seen = seen or 2
                }
                2 -> {
                    app = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    request = input.decodeNullableSerializableElement(descriptor, 3, FeedbackRequestDetailsSerializer, request)
                    seen = seen or 8
                }
                4 -> {
                    responseDetailsList = input.decodeNullableSerializableElement(descriptor, 4, listSerializer, responseDetailsList)
                    seen = seen or 16
                }
                5 -> {
                    error = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), error)
                    seen = seen or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return FeedbackPayload(seen, stars, feedback, app, request, responseDetailsList, error)
    }

    override fun serialize(encoder: Encoder, value: FeedbackPayload) {
        val output = encoder.beginStructure(descriptor)
        @Suppress("UNCHECKED_CAST")
        val listSerializer = FeedbackPayload.fieldSerializers[4] as KSerializer<List<ApiRequest>>
        // A null field is skipped unless the format encodes defaults, in which case an explicit
        // null may be written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.stars != null) {
            output.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.stars)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.feedback != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.feedback)
        }
        // app is non-null, so it is written unconditionally.
        output.encodeStringElement(descriptor, 2, value.app)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.request != null) {
            output.encodeNullableSerializableElement(descriptor, 3, FeedbackRequestDetailsSerializer, value.request)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.responseDetailsList != null) {
            output.encodeNullableSerializableElement(descriptor, 4, listSerializer, value.responseDetailsList)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.error != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.error)
        }
        output.endStructure(descriptor)
    }
}
