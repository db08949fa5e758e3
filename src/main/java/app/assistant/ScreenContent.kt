/*
 * Composes the assistant's prompt input: a header, an optional attached-image preview, a text
 * field with a conditional examples button, and a row of input actions. Edits, clears and focus
 * changes are turned into InputViewEvent values and sent through onInputChange, while the
 * displayed prompt, image and collapsed flag are read back from aiUiState. Two pieces of state are
 * shared with the caller. The laid-out text height is written into onFocus on every text layout.
 * onExpand is set or toggled by the quick-add and examples handlers.
 */
package app.assistant

import V.x5_2
import app.R
import app.telrovel.InputViewEvent
import app.telrovel.InputViewUiState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.collect.n_2

@Composable
fun ScreenContent(
    aiUiState: InputViewUiState,
    onInputChange: (InputViewEvent) -> Unit,
    onImageSelect: (String) -> Unit,
    onImageRemove: () -> Unit,
    onExpand: MutableState<Boolean>,
    expanded: Boolean,
    actionsEnabled: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    ts: TextStyle,
    onFocus: MutableState<Dp>,
    density: Density,
    isKeyboardVisible: Boolean,
    localTextSelectionColors: n_2,
    clock: x5_2
) {
    Column {
        val value = aiUiState.prompt
        // While collapsed, the image preview is hidden even if an image is selected, because
        // takeUnless yields null when isCollapsed is true.
        val imageUri = aiUiState.selectedImageUri.takeUnless { aiUiState.isCollapsed }
        // Collapsed mode limits the field to one line; otherwise there is no practical line limit.
        val maxLines = if (aiUiState.isCollapsed) 1 else Int.MAX_VALUE

        // callbacks
        val onQuickAdd = remember { { onExpand.value = true } }
        // Keyed on onInputChange, so a new callback from the parent rebuilds this lambda instead
        // of keeping a stale one; the other remembered handlers below follow the same rule with
        // their own keys.
        val onClear = remember(onInputChange) { { onInputChange(InputViewEvent.Clear) } }

        InputHeader(aiUiState, onInputChange, onQuickAdd, onClear)

        if (imageUri != null) {
            ImageAttachment(imageUri)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Forwards only the boolean isFocused, not the whole FocusState.
            val onFocusChange = remember(onInputChange) {
                { state: FocusState -> onInputChange(InputViewEvent.FocusChange(state.isFocused)) }
            }
            // A disabled field still reacts to taps through this handler.
            val onFieldClick = remember(actionsEnabled, onClick, onLongClick) {
                { if (actionsEnabled) onClick() else onLongClick() }
            }
            // The Go key does nothing unless canSend is true. When it is true, the current prompt
            // text is passed to onImageSelect, then onImageRemove runs. aiUiState is a remember
            // key so the handler reads the latest prompt and canSend.
            val onGo = remember<KeyboardActionScope.() -> Unit>(onImageRemove, onImageSelect, aiUiState) {
                {
                    if (aiUiState.canSend) {
                        onImageSelect(aiUiState.prompt)
                        onImageRemove()
                    }
                }
            }
            val onValueChange = remember(onInputChange) {
                { s: String -> onInputChange(InputViewEvent.PromptChange(s)) }
            }
            // Converts the laid-out text height from pixels to Dp with the given density, e.g.
            // 96px at density 2.0 becomes 48dp, and stores it in onFocus on every layout pass.
            val onTextLayout = remember(onFocus, density) {
                { result: TextLayoutResult -> onFocus.value = with(density) { result.size.height.toDp() } }
            }

            // Editing is enabled only when expanded, and clickable is enabled only when not
            // expanded. The two input paths are therefore mutually exclusive, and taps on the
            // unexpanded field go to onFieldClick.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .weight(1f)
                    .defaultMinSize(TextFieldDefaults.MinWidth, TextFieldDefaults.MinHeight)
                    .onFocusChanged(onFocusChange)
                    .clickable(enabled = !expanded, onClick = onFieldClick),
                enabled = expanded,
                textStyle = ts,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Go),
                keyboardActions = KeyboardActions(onGo = onGo),
                maxLines = maxLines,
                onTextLayout = onTextLayout,
                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                decorationBox = { innerTextField ->
                    PromptDecorationBox(aiUiState, localTextSelectionColors, clock, ts, innerTextField)
                }
            )
            // The examples toggle is composed only while the keyboard is visible. Even then it
            // fades in only in the start state, with no selected image and a blank prompt.
            if (isKeyboardVisible) {
                androidx.compose.animation.AnimatedVisibility(
                    visible = aiUiState.isStart && aiUiState.selectedImageUri == null && value.isBlank(),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // Unlike onQuickAdd, which only sets onExpand to true, this flips the value on
                    // each tap.
                    val onShowExamples = remember { { onExpand.value = !onExpand.value } }
                    IconButton(onClick = onShowExamples, enabled = actionsEnabled) {
                        Icon(painterResource(R.drawable.flair_go), contentDescription = null)
                    }
                }
            }
        }
        // Placed below the input row; it receives the same prompt value and image callbacks that
        // the text field uses.
        InputActions(aiUiState, value, onInputChange, onImageSelect, onImageRemove)
    }
}
