/*
 * Draws a tappable title row for the task's schedule, hidden while the task sits in the inbox. A
 * label is worked out from the task's premium and recurrence fields. It is passed with the
 * resolved colour to Title, whose click runs a LaunchAction. That action is remembered against the
 * state, scope, focus manager, picker flag and controller.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.picker.LaunchAction
import app.sheet.EditorController
import app.ui.theme.taskBackgroundColor as resolveTaskColor
import app.ui.Title
import kotlinx.coroutines.CoroutineScope

@Composable
fun LazyItemScope.TaskWhenContent(state: EditorScreenState, isDark: Boolean, scope: CoroutineScope, focusManager: FocusManager,
                                  pickerState: MutableState<Boolean>, controller: EditorController) {
    AnimatedVisibility(visible = !(state as EditTaskState).task.isInInbox) {
            val title = stringResource(2131820765)
            val state = state as EditTaskState
            val color = resolveTaskColor(state.task.color, isDark)
            val task = state.task
            // A task that is not premium gets a fixed string, and a premium task that does not
            // recur gets no label.
            val label = if (task.isPremium) {
                if (task.isRecurring()) {
                    // With no end date, the start day is formatted into a string. A distinct end
                    // gives a range, so start 3 and end 7 yield "3-7". Equal dates show only the
                    // start day.
                    val end = task.recurringEndDate; val start = task.recurringStartDate; if (end == null) stringResource(2131820764, start.day) else if (start != end) "${start.day}-${end.day}" else start.day
                } else null
            } else stringResource(2131820763)
            val onClick = remember(state, scope, focusManager, pickerState, controller) { LaunchAction(state, scope, pickerState, controller, focusManager) }
            Title(Modifier.padding(top = 24.dp), title, color, label, onClick)
    }
}
