package app.telrovel

/**
 * Chat item carrying info text.
 */
data class InfoItem(
    override val id: String,
    val text: String
) : ChatItem() {
    /**
     * Prints both fields under the shorter name Info.
     */
    override fun toString(): String {
        return "Info(id=$id, text=$text)"
    }
}
