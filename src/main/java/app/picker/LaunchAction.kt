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
 * Kind 3 is the alerts' add button: it clears the focus and opens the add-alert sheet, the time
 * sheet ([pickerState]) for an all-day task, else the minutes sheet ([dialogState]).
 */
class LaunchAction private constructor(
    private val state: EditorScreenState,
    private val scope: CoroutineScope,
    private val pickerState: MutableState<Boolean>,
    private val controller: EditorController?,
    private val focusManager: FocusManager,
    private val dialogState: MutableState<Boolean>?,
    private val kind: Int,
) : () -> Unit {
    constructor(state: EditorScreenState, scope: CoroutineScope, pickerState: MutableState<Boolean>, controller: EditorController, focusManager: FocusManager) :
        this(state, scope, pickerState, controller, focusManager, null, 0)

    constructor(scope: CoroutineScope, state: EditorScreenState, pickerState: MutableState<Boolean>, dialogState: MutableState<Boolean>, focusManager: FocusManager, kind: Int) :
        this(state, scope, pickerState, null, focusManager, dialogState, kind)

    override fun invoke() {
        scope.launch {
            focusManager.clearFocus()
            val task = (state as EditTaskState).task
            if (kind == 3) {
                if (task.isAllDay) pickerState.value = true else dialogState!!.value = true
            } else if (task.isPremium) pickerState.value = true else controller!!.navigateToPremium()
        }
    }
}
