package api.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * One entry of the conversation that feedback carries when the user agreed to share it: a text of
 * the answer or a task change. Wire form: {"kind": "message", "content": {..}} or
 * {"kind": "task", "task": {..}}.
 */
sealed class ConversationEntry

data class MessageEntry(val content: MessageContent) : ConversationEntry()

data class TaskChangeEntry(val change: TaskChange) : ConversationEntry()

/** A proposed change as logged: the planner's task, the operation and the task before and after. */
@Serializable
data class TaskChange(
    val result: TaskItem,
    val operation: String,
    val previous: TaskItem? = null,
    val updated: TaskItem? = null,
)

@Serializable
enum class EntryKind { message, error, task }

@Serializable
private class ConversationEntryWire(
    val kind: EntryKind,
    val content: MessageContent? = null,
    val task: TaskChange? = null,
)

object ApiRequestSerializer : KSerializer<ConversationEntry> {
    override val descriptor: SerialDescriptor = ConversationEntryWire.serializer().descriptor

    override fun deserialize(decoder: Decoder): ConversationEntry {
        val wire = decoder.decodeSerializableValue(ConversationEntryWire.serializer())
        return wire.task?.let { TaskChangeEntry(it) } ?: MessageEntry(wire.content ?: throw InvalidTaskItemError)
    }

    override fun serialize(encoder: Encoder, value: ConversationEntry) = encoder.encodeSerializableValue(
        ConversationEntryWire.serializer(),
        when (value) {
            is MessageEntry -> ConversationEntryWire(
                if (value.content.type == MessageType.ERROR) EntryKind.error else EntryKind.message,
                content = value.content,
            )
            is TaskChangeEntry -> ConversationEntryWire(EntryKind.task, task = value.change)
        },
    )
}

typealias ApiRequest = ConversationEntry

/** The request the answer was given to, sent with feedback: the function and the request body. */
@Serializable(with = FeedbackRequestDetailsSerializer::class)
data class FeedbackRequestDetails(val function: String = "gpt-planner-v5", val requestBody: RequestBodyContent) {
    // Used by the serializer: both elements are required.
    internal constructor(seen: Int, function: String?, requestBody: RequestBodyContent?) : this(
        function = function ?: throw MissingFieldException("function", FeedbackRequestDetailsSerializer.descriptor.serialName),
        requestBody = requestBody ?: throw MissingFieldException("body", FeedbackRequestDetailsSerializer.descriptor.serialName),
    )
}
