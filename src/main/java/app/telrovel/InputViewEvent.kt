package app.telrovel

/** What the prompt input reports to the assistant screen. */
sealed interface InputViewEvent {
    /** The text of the prompt changed. */
    data class PromptChange(val prompt: String) : InputViewEvent

    data class FocusChange(val isFocused: Boolean) : InputViewEvent

    /** A new plan: the answer and the prompt are cleared. */
    object Clear : InputViewEvent

    /** Take a photo to go with the prompt. */
    object Camera : InputViewEvent

    /** Pick an image from the gallery to go with the prompt. */
    object Gallery : InputViewEvent
}
