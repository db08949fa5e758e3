package app.editor

import androidx.compose.runtime.mutableStateOf

/** The notes of the edited task; the text field edits text in place. */
class TaskNotes(initialText: String = "") {
    val text = mutableStateOf(initialText)
}
