/*
 * Adds one lazy-list item that hosts the prompt input. Inside the item, the incoming callbacks are
 * wrapped in remembered lambdas, so they keep the same identity across recompositions until their
 * keys change. The state, layout values and callbacks then go to r0_2.a with a full-width modifier
 * that animates size changes.
 */
package app.telrovel

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.play_billing.r0_2
import d.i
import d0.c0_2
import d0.a

fun LazyListScope.PromptInputLazyItem(
    inputState: InputViewUiState,
    isStart: Boolean,
    isFooterVisible: Boolean,
    isResult: Boolean,
    permissionDialogState: c0_2,
    iconSize: Float,
    onSubmit: (PromptAction) -> Unit,
    onClear: () -> Unit,
    onDismiss: () -> Unit,
    onCameraClick: i,
    onPromptChange: (String) -> Unit,
    dialogState: c0_2
) {
    item {
        // Only re-created when the action handler or dialog state changes
        val submitPrompt = remember(onSubmit, dialogState) {
            { prompt: String -> onSubmit(SubmitPrompt(prompt, dialogState)) }
        }
        // The launcher is always started with a null input.
        val launchCamera = remember(onCameraClick) {
            { onCameraClick.launch(null) }
        }
        // Clearing sends an empty string through onPromptChange rather than calling onClear.
        val clearPrompt = remember(onPromptChange) {
            { onPromptChange("") }
        }
        // The raw onSubmit goes through next to the wrapped submitPrompt, so the callee gets both
        // the general action handler and the prompt-only shortcut.
        r0_2.a(
            Modifier
                .fillMaxWidth()
                .animateContentSize(),
            inputState,
            isStart,
            isFooterVisible,
            isResult,
            permissionDialogState,
            iconSize,
            onSubmit,
            submitPrompt,
            onClear,
            onDismiss,
            launchCamera,
            clearPrompt
        )
    }
}
