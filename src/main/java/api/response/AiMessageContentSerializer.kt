/*
 * Converts MessageContent to and from a two-element structure: a content string at index 0 and a
 * type at index 1. The descriptor, decoding and encoding all take the type serializer from slot 1
 * of MessageContent.fieldSerializers, so that slot must hold a MessageType serializer. Decoding
 * accepts the fields in any order and sets one bit for each field it sees. It then passes the bit
 * mask and the possibly null values to MessageContent's mask-taking constructor.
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
object AiMessageContentSerializer : GeneratedSerializer<MessageContent> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("io.unorderly.structured.ai_planner.data.AiMessageContent") {
            // The order of childSerializers fixes the element indexes, so content must come first
            // and type second.
            val children = childSerializers()
            element("content", children[0].descriptor, isOptional = false)
            element("type", children[1].descriptor, isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        @Suppress("UNCHECKED_CAST")
        val typeSerializer = MessageContent.fieldSerializers[1] as KSerializer<MessageType>
        return arrayOf(String.serializer(), typeSerializer)
    }

    override fun deserialize(decoder: Decoder): MessageContent {
        val input = decoder.beginStructure(descriptor)
        @Suppress("UNCHECKED_CAST")
        val typeSerializer = MessageContent.fieldSerializers[1] as KSerializer<MessageType>
        var content: String? = null
        var decoding = true
        // Bit 1 marks content and bit 2 marks type. For example, a body holding only type leaves
        // seen at 2.
        var seen = 0
        var type: MessageType? = null
        while (decoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    content = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The value decoded so far is passed as the previous value for this element.
                    type = input.decodeSerializableElement(descriptor, 1, typeSerializer, type)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must run after DECODE_DONE so the decoder can close the structure it
        // opened.
        input.endStructure(descriptor)
        return MessageContent(seen, content, type)
    }

    override fun serialize(encoder: Encoder, value: MessageContent) {
        val output = encoder.beginStructure(descriptor)
        @Suppress("UNCHECKED_CAST")
        val typeSerializer = MessageContent.fieldSerializers[1] as KSerializer<MessageType>
        // Both elements are written on every call, in index order, with no check for defaults.
        output.encodeStringElement(descriptor, 0, value.content)
        output.encodeSerializableElement(descriptor, 1, typeSerializer, value.type)
        output.endStructure(descriptor)
    }
}
