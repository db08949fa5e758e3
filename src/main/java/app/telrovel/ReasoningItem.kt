package app.telrovel

/**
 * Chat item carrying reasoning text.
 */
data class ReasoningItem(
    override val id: String,
    val text: String
) : ChatItem() {
    /**
     * Prints both fields under the shorter name Reasoning.
     */
    override fun toString(): String {
        return "Reasoning(id=$id, text=$text)"
    }
}
