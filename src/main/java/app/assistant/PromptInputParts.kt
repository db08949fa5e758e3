package app.assistant

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.R
import coil.compose.AsyncImage
import app.collect.n_2
import app.telrovel.InputViewEvent
import app.telrovel.InputViewUiState
import V.x5_2

// The parts of the prompt input (ScreenContent) around its text field.

/** Above the field: once an answer shows, "New plan" clears it ([onClear]). */
@Composable
fun InputHeader(
    aiUiState: InputViewUiState,
    onInputChange: (InputViewEvent) -> Unit,
    onQuickAdd: () -> Unit,
    onClear: () -> Unit,
) {
    if (aiUiState.isHeaderVisible) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            Spacer(Modifier.weight(1f))
            TextButton(onClick = onClear) { Text(stringResource(R.string.assistant_new)) }
        }
    }
}

/** The image that goes with the prompt, small. */
@Composable
fun ImageAttachment(imageUri: Uri) {
    Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(imageUri, stringResource(R.string.assistant_image_attached), Modifier.size(48.dp))
        Text(stringResource(R.string.assistant_image_attached), Modifier.padding(start = 8.dp), style = MaterialTheme.typography.labelMedium)
    }
}

/** A prompt is sent, by the Send button or the keyboard's action, only when it has text, the device is online and no answer is loading. */
val InputViewUiState.canSend get() = prompt.isNotBlank() && hasNetworkConnection && !isLoading

/** Below the field: a photo from the camera or the gallery, and send ([onImageSelect] with the prompt, then [onImageRemove]). */
@Composable
fun InputActions(
    aiUiState: InputViewUiState,
    value: String,
    onInputChange: (InputViewEvent) -> Unit,
    onImageSelect: (String) -> Unit,
    onImageRemove: () -> Unit,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = { onInputChange(InputViewEvent.Camera) }, enabled = !aiUiState.isLoading) {
            Text(stringResource(R.string.assistant_camera))
        }
        TextButton(onClick = { onInputChange(InputViewEvent.Gallery) }, enabled = !aiUiState.isLoading) {
            Text(stringResource(R.string.assistant_gallery))
        }
        Spacer(Modifier.weight(1f))
        TextButton(
            onClick = {
                onImageSelect(value)
                onImageRemove()
            },
            enabled = aiUiState.canSend,
        ) { Text(stringResource(R.string.assistant_send)) }
    }
}

/** The field's frame: the hint while the prompt is empty, then the text. */
@Composable
fun PromptDecorationBox(
    aiUiState: InputViewUiState,
    selectionColors: n_2,
    colors: x5_2,
    textStyle: TextStyle,
    innerTextField: @Composable () -> Unit,
) {
    Box(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
        if (aiUiState.prompt.isEmpty()) {
            Text(stringResource(R.string.assistant_prompt_hint), style = textStyle, color = colors.unfocusedPlaceholderColor)
        }
        innerTextField()
    }
}
