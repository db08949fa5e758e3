package chat

/** The state through which a chat stream asks the user to share data; the UI answers it. */
typealias ChatSettings = androidx.compose.runtime.MutableState<Any?>
