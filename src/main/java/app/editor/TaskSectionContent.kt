/*
 * Renders the task section of the editor's lazy list and the row for a reported entry. Kind 0
 * draws a header with a title, subtitle, colour and duration, and routes its callbacks to
 * TaskEditActions and other handlers. Any other kind animates between the when-options for inbox,
 * all-day and timed tasks. Both branches cast the screen state to EditTaskState.
 * ReportedEntryContent picks an editor or a viewer by the entry's subtype.
 */
package app.editor

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.entry.DetailedEntry
import app.entry.EntryState
import app.entry.LinkedEntry
import app.forms.EntryEditor
import app.forms.EntryViewer
import app.model.Profile
import app.schedule.TaskWhenOptions
import app.task.TaskHeader
import app.task.resolveTaskColor
import kotlinx.coroutines.CoroutineScope

@Composable
fun LazyItemScope.TaskSectionContent(kind: Int, state: EditorScreenState, isDark: Boolean, viewModel: EditorViewModel,
                                     pickerState: MutableState<Boolean>, scope: CoroutineScope, focusManager: FocusManager, dialogState: MutableState<Boolean>) {
            when (kind) {
                // Only kind 0 is the header; every other value, negatives included, takes the else
                // branch.
                0 -> {
                    val modifier = Modifier.padding(top = 16.dp, start = 0.dp, end = 0.dp, bottom = 0.dp)
                    val title = stringResource(2131820780)
                    val subtitle = stringResource(2131820754)
                    val state = state as EditTaskState
                    val color = resolveTaskColor(state.task.color, isDark)
                    val task = state.task
                    val duration = task.duration
                    // onTitle, onNote and onDuration use TaskEditActions kinds 2, 3 and 4, which
                    // send ShowAsInbox, ShowAsAllDay and ToggleEnabled to the view model. Each
                    // handler is remembered against viewModel, so recomposition keeps the same
                    // instance.
                    TaskHeader(modifier = modifier, title = title, subtitle = subtitle, color = color,
                        duration = duration, isAllDay = task.isAllDay, pickerState = pickerState,
                        onTitle = remember(viewModel) { TaskEditActions(2, viewModel) },
                        onNote = remember(viewModel) { TaskEditActions(3, viewModel) },
                        onDuration = remember(viewModel) { TaskEditActions(4, viewModel) },
                        onNext = remember(viewModel) { EditorInputHandler(viewModel, 19) },
                        onSave = remember(scope, focusManager, dialogState) { ScopedAction(scope, dialogState, focusManager, 1) },
                    )
                }

                else -> {
                    val task = (state as EditTaskState).task
                    // The inbox flag wins over all-day, so a task flagged as both is Inbox. A task
                    // that is neither is Timed.
                    val taskType = if (task.isInInbox) app.editor.TaskType.Inbox else if (task.isAllDay) TaskType.AllDay else TaskType.Timed
                    // A change of type, for example from Timed to AllDay, runs the transition from
                    // TaskWhenTransition. The spec is remembered without keys, so it is built only
                    // once.
                    AnimatedContent(targetState = taskType, transitionSpec = remember { TaskWhenTransition(0) }, label = "task_when_animation") { type ->
                        TaskWhenOptions(type, state, isDark, viewModel, pickerState, scope, focusManager, dialogState)
                    }
                }
            }
}

@Composable
fun ReportedEntryContent(reportedModifier: Modifier, entry: EntryState, enabled: Boolean, profile: Profile, state: MutableState<Boolean>,
                         onChange: (Any?) -> Unit, onAction: (Any?, Any?) -> Unit, onOpen: () -> Unit) {
            // A DetailedEntry gets an editable form with its details, the state flag and the
            // change and action callbacks. A LinkedEntry gets a viewer with its link and onOpen,
            // and never sees the state flag.
            when (entry) {
                is DetailedEntry -> EntryEditor(reportedModifier, enabled, profile, entry.details, state, onChange, onAction)
                is LinkedEntry -> EntryViewer(reportedModifier, enabled, profile, entry.link, onOpen)
            }
}
