package app.assistant

/** A prompt example shown in the examples strip; choosing it fills the prompt. */
data class Example(val id: String, val title: String, val icon: Int, val content: ExamplePrompt)

sealed interface ExamplePrompt

data class TextPrompt(val text: String) : ExamplePrompt

/** A prompt that comes with an image (the drawable [iconRes]). */
data class IconPrompt(val iconRes: Int, val label: String) : ExamplePrompt

/** Reasons a user can give for a negative answer; More lets them write their own. */
enum class FeedbackReason { Wrong, Incomplete, NotHelpful, More }

typealias AiResponse = api.response.AiResponse
typealias AiMessageResponse = api.response.AiResponse.Message
typealias AiTaskResponse = api.response.AiResponse.Proposal
typealias AiTask = api.response.AiTaskProposal
typealias AiTaskStatus = api.response.AiTaskStatus
typealias AiChatMessageType = api.response.MessageType
