package api.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * One line of the streamed planner answer: a message, an error, a function call or a task.
 * ApiResponseSerializer tells them apart by shape; the line "[DONE]" ends the stream.
 */
@Serializable(with = ApiResponseSerializer::class)
sealed class ApiResponse

data class ApiResponseError(val error: ApiErrorDetail) : ApiResponse()

data class FunctionCallResponse(val functionCall: FunctionCall) : ApiResponse()

object ApiResponseUnknown : ApiResponse()

/** The end of the stream ("[DONE]"). */
object StreamDone

object MessageSerializer : KSerializer<Message> {
    override val descriptor: SerialDescriptor = AiMessageContentSerializer.descriptor

    override fun deserialize(decoder: Decoder): Message = Message(AiMessageContentSerializer.deserialize(decoder))

    override fun serialize(encoder: Encoder, value: Message) = AiMessageContentSerializer.serialize(encoder, value.content)
}

typealias ChatEvent = ApiResponse
typealias ContentEvent = Message
typealias ToolCallEvent = TaskResponse
typealias FailureState = FunctionCallResponse
typealias ApiErrorEvent = ApiResponseError
typealias DataStoreOwner = StreamDone
