/*
 * Holds an AI message's id, content and attribution; message returns content.
 */
package api.response

data class AiMessage(
    val id: String,
    val content: MessageContent,
    val attributed: String
) {
    val message: MessageContent get() = content
}
