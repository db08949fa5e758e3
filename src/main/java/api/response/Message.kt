/*
 * An ApiResponse holding MessageContent, serialized through MessageSerializer.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable(with = MessageSerializer::class)
data class Message(val content: MessageContent) : ApiResponse()
