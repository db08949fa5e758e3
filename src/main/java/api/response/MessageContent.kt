/*
 * Holds one text of the planner's answer together with its kind, read and written by
 * AiMessageContentSerializer. The serializer's constructor takes the decoded values as nullable
 * and throws MissingFieldException for the first one that is absent, checking content before type.
 */
package api.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.MissingFieldException

/** A text of the planner's answer and its kind. */
@Serializable(with = AiMessageContentSerializer::class)
data class MessageContent(val content: String, val type: MessageType) {
    // Used by the serializer: both elements are required.
    internal constructor(seen: Int, content: String?, type: MessageType?) : this(
        content = content ?: throw MissingFieldException("content", AiMessageContentSerializer.descriptor.serialName),
        type = type ?: throw MissingFieldException("type", AiMessageContentSerializer.descriptor.serialName),
    )

    val text: String get() = content

    val kind: MessageType get() = type

    companion object {
        /**
         * One entry per element, in declaration order: no serializer for content and the enum's
         * serializer for type.
         */
        internal val fieldSerializers: Array<KSerializer<*>?> = arrayOf(null, MessageType.serializer())
    }
}

@Serializable
@SerialName("io.unorderly.structured.ai_planner.data.AiMessageContent.MessageType")
enum class MessageType {
    @SerialName("info") INFO,
    /**
     * ApiRequestSerializer writes a conversation message of this type with kind error instead of
     * kind message.
     */
    @SerialName("error") ERROR,
    @SerialName("reasoning") REASONING,
}

typealias AiMessageContent = MessageContent
typealias AiMessageType = MessageType
