/*
 * Shows the alert list for the task being edited, and hides it with an animation while the task is
 * in the inbox. It casts the shared screen state to EditTaskState, so the editor must hold a task
 * edit state, or the cast throws ClassCastException. The add, remove and back callbacks are
 * remembered against their keys, so recomposition reuses the same handler objects until one of
 * those keys changes.
 */
package app.editor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import app.alerts.AlertsList
import app.picker.LaunchAction
import app.sheet.ControllerAction
import app.sheet.EditorController
import app.ui.theme.taskBackgroundColor as resolveTaskColor
import kotlinx.coroutines.CoroutineScope

@Composable
fun LazyItemScope.TaskDetailsContent(state: EditorScreenState, isDark: Boolean, viewModel: EditorViewModel, scope: CoroutineScope,
                                     focusManager: FocusManager, pickerState: MutableState<Boolean>, dialogState: MutableState<Boolean>, controller: EditorController) {
    // The cast runs before visibility is decided, so a state of another type fails even when
    // nothing would be drawn.
    AnimatedVisibility(visible = !(state as EditTaskState).task.isInInbox) {
            val state = state as EditTaskState
            val task = state.task
            // The colour depends on both the task's colour and isDark, so toggling the theme
            // recolours the list without changing the task.
            val color = resolveTaskColor(task.color, isDark)
            val alerts = task.alerts
            // isScheduled is fed from task.isPremium, and isAllDay from the task, so the list's
            // layout follows those two flags.
            AlertsList(modifier = Modifier.padding(top = 0.dp, start = 0.dp, end = 0.dp, bottom = 16.dp),
                color = color, alerts = alerts, isScheduled = task.isPremium, isAllDay = task.isAllDay,
                onAdd = remember(viewModel) { EditorInputHandler(viewModel, 16) },
                onRemove = remember(scope, focusManager, state, pickerState, dialogState) { LaunchAction(scope, state, pickerState, dialogState, focusManager, 3) },
                onBack = remember(controller) { ControllerAction(controller, 2) },
            )
    }
}
