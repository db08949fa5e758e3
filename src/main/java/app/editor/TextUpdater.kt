/*
 * Runs as a coroutine block that copies a given string into a text field state and places the
 * cursor after the last character.
 */
package app.editor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope

class TextUpdater(private val text: String, private val textState: MutableState<TextFieldValue>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val currentText = textState.value.text
        // Equal text skips the write, so the existing cursor and selection are kept.
        if (currentText != text) {
            // Replace the text and move the cursor to its end
            val length = text.length
            textState.value = textState.value.copy(text, TextRange(length, length))
        }
    }
}
