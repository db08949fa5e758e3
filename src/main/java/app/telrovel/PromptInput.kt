package app.telrovel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import app.assistant.ScreenContent
import com.google.android.gms.internal.play_billing.r0_2

/**
 * The prompt input of the chat list (R8 put it in the merged holder r0_2 as `a`; PromptInputLazyItem
 * calls it so): app.assistant.ScreenContent with its events turned into prompt actions. The field
 * is editable while [isStart] and its buttons act while [isFooterVisible] (both: the AI terms are
 * accepted); else a tap goes to [onDismiss], which opens the terms. [examplesShown] shows the
 * examples over it. A prompt stays within 2000 characters; the camera asks for a photo URI, the
 * gallery button runs [launchGallery]; the clear button starts a new conversation ([onClear]).
 */
@OptIn(ExperimentalLayoutApi::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun r0_2.a(
    modifier: Modifier,
    inputState: InputViewUiState,
    isStart: Boolean,
    isFooterVisible: Boolean,
    isResult: Boolean,
    examplesShown: MutableState<Any?>,
    bottomPadding: Float,
    onSubmit: (PromptAction) -> Unit,
    submitPrompt: (String) -> Unit,
    onClear: () -> Unit,
    onDismiss: () -> Unit,
    launchGallery: () -> Unit,
    clearPrompt: () -> Unit,
) {
    val textHeight = remember { mutableStateOf(0.dp) }
    val focusManager = LocalFocusManager.current
    Column(modifier.padding(bottom = bottomPadding.dp)) {
        ScreenContent(
            inputState,
            { event ->
                when (event) {
                    is InputViewEvent.PromptChange -> if (event.prompt.length <= 2000) onSubmit(PromptChanged(event.prompt))
                    is InputViewEvent.FocusChange -> onSubmit(PromptFocus(event.isFocused))
                    InputViewEvent.Clear -> onClear()
                    InputViewEvent.Camera -> if (isFooterVisible) onSubmit(GenerateImageUri) else onDismiss()
                    InputViewEvent.Gallery -> if (isFooterVisible) launchGallery() else onDismiss()
                }
            },
            { prompt -> if (isFooterVisible) submitPrompt(prompt) },
            { focusManager.clearFocus() },
            examplesShown as MutableState<Boolean>,
            isStart,
            isFooterVisible,
            {},
            onDismiss,
            MaterialTheme.typography.bodyLarge,
            textHeight,
            LocalDensity.current,
            WindowInsets.isImeVisible,
            LocalTextSelectionColors.current,
            TextFieldDefaults.colors(),
        )
    }
}
