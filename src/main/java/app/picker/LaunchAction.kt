package app.picker

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.editor.EditTaskState
import app.editor.EditorScreenState
import app.sheet.EditorController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The click on the repeat section's title: clears the focus, then opens the recurrence picker
 * ([pickerState]) when the task may repeat (pro), or else the paywall through [controller].
 */
class LaunchAction(
    private val state: EditorScreenState,
    private val scope: CoroutineScope,
    private val pickerState: MutableState<Boolean>,
    private val controller: EditorController,
    private val focusManager: FocusManager,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            focusManager.clearFocus()
            if ((state as EditTaskState).task.isPremium) pickerState.value = true else controller.navigateToPremium()
        }
    }
}
