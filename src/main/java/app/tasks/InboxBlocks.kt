/*
 * Draws the inbox screen's pieces: the task lists with drag handling, the empty state, the drop
 * placeholder, the row and section item builders, and the dialogs and details sheet. ErrorBlock
 * records the list's window bounds and restarts an edge-scroll loop as the dragged task moves. The
 * row and section builders return lambdas that the lazy list invokes per item. InboxDialogs
 * renders whichever state the view model's stateFlow holds; its close action writes DialogClosed
 * back to that flow, which draws nothing.
 */
package app.tasks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.model.TaskAnswer
import app.task.DragState

/**
 * The inbox lists: open tasks, then the completed ones under their header. While a task is
 * dragged, the list scrolls when it is held near an edge; [listBounds] keeps the list's bounds for
 * that, [rowBounds] those of its rows.
 */
@Composable
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ErrorBlock(
    expanded: Boolean,
    title: String,
    entries: List<Any?>,
    extras: List<Any?>,
    isLoading: Boolean,
    dragState: MutableState<DragState>,
    rowBounds: SnapshotStateMap<String, Rect>,
    listBounds: MutableState<*>,
    onClick: (Any?) -> Unit,
    onLongClick: (Any?) -> Unit,
) {
    // A single scroll state is shared by the list below and the edge-scroll loop, which is handed
    // it while user scrolling is off.
    val listState = rememberLazyListState()
    // The caller's state is untyped; this cast treats it as holding a Rect. The positioning
    // callback below writes that Rect each time the list is laid out or moved.
    val bounds = listBounds as MutableState<Rect>
    val drag = dragState.value
    val isDarkTheme = AppHelpers.isDarkTheme()
    // The effect is keyed on the held y position and on whether a drag is active. It is therefore
    // cancelled and started again on every move, and when a drag begins or ends.
    LaunchedEffect(drag.windowPositionY, drag.activeTask != null) { EdgeScrollLoop(bounds, dragState, listState)() }
    // The progress bar is drawn above the list and does not replace it.
    if (isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
    LazyColumn(
        Modifier
            .fillMaxSize()
            .padding(horizontal = if (expanded) 24.dp else 0.dp)
            .onGloballyPositioned { bounds.value = it.boundsInWindow() },
        state = listState,
        // A dragged task's moves go to the home's drag layer, not to the list's scrolling.
        userScrollEnabled = drag.activeTask == null,
    ) {
        // The column content is built as a LazyListScope function and applied to this scope. An
        // empty string is passed as the dragged id when no task is held.
        InboxColumnContent(
            entries, extras.isNotEmpty(), extras, rowBounds, isDarkTheme, drag.activeTask?.id ?: "",
            onClick, onLongClick,
        )(this)
    }
}

/** The empty inbox: a message, and a button that opens the editor for a new inbox task. */
@Composable
fun PlaceholderBlock(modifier: Modifier, message: String, onClick: (Any?) -> Unit) {
    Column(modifier, Arrangement.Center, Alignment.CenterHorizontally) {
        Text(stringResource(R.string.inbox_empty))
        // The message goes to onClick. InboxRowAction of kind 1 takes a String argument as the day
        // for the new task's editor bundle.
        TextButton(onClick = { onClick(message) }) { Text(stringResource(R.string.inbox_add_task)) }
    }
}

/** The blank slot where a dragged task would land, as tall as a row. */
@Composable
fun renderLoadingContainer(modifier: Modifier) {
    // The caller's modifier comes first in the chain, ahead of the full width and the 76dp height.
    Spacer(modifier.fillMaxWidth().height(76.dp))
}

/** A header or footer item of the inbox list; variant as InboxSectionItem takes it. */
fun InboxSection(bounds: SnapshotStateMap<String, Rect>, variant: Int): @Composable LazyItemScope.() -> Unit =
    { InboxSectionItem(bounds, variant)(this) }

/** The task rows of one inbox list (variant 0 open, 1 completed), drawn by TabItemContent. */
@Suppress("UNCHECKED_CAST")
fun InboxTaskRows(
    items: List<Any?>,
    bounds: SnapshotStateMap<String, Rect>,
    isDarkTheme: Boolean,
    draggedTaskId: String?,
    onClick: (Any?) -> Unit,
    onLongClick: (Any?) -> Unit,
    variant: Int,
): @Composable LazyItemScope.(Int) -> Unit {
    val rows = TabItemContent(items, bounds, isDarkTheme, draggedTaskId, onClick, onLongClick, variant)
    // Adapts the TabItemContent function value to a lazy item lambda by handing it the current
    // composer and a zero flags argument.
    return { index -> rows.invoke(this, index, currentComposer, 0) }
}

/** The dialog or details sheet the inbox's view model asks for. */
@Composable
fun InboxDialogs(viewModel: TaskInboxViewModel) {
    // Collected as state, so each new value on stateFlow recomposes this and swaps the shown
    // dialog.
    val state by viewModel.stateFlow.collectAsState()
    // DialogClosed falls to the else branch, so writing it removes any dialog.
    val close = { viewModel.stateFlow.value = DialogClosed }
    when (val dialog = state) {
        is TaskResultDialog -> AlertDialog(
            onDismissRequest = close,
            confirmButton = { TextButton({ viewModel.showTaskOptions(dialog.result) }) { Text(stringResource(R.string.inbox_options)) } },
            dismissButton = { TextButton(close) { Text(stringResource(R.string.cancel)) } },
            title = { Text(dialog.result.title) },
        )
        is TaskOptionsDialog -> {
            // The options carry their own close callback, used for dismissal and after delete or
            // archive in place of close above.
            val options = dialog.content
            AlertDialog(
                onDismissRequest = options.onClose,
                confirmButton = { TextButton(options.onClose) { Text(stringResource(R.string.Generic_Error_Close)) } },
                title = { Text(options.result.title) },
                text = {
                    Column {
                        TextButton({ options.onDelete(); options.onClose() }) { Text(stringResource(R.string.inbox_delete)) }
                        TextButton({ options.onArchive(); options.onClose() }) { Text(stringResource(R.string.inbox_archive)) }
                        if (options.result.isRecurring) {
                            // Only recurring tasks get this button, and pressing it does not close
                            // the dialog here.
                            TextButton(options.onCompleteRecurring) { Text(stringResource(R.string.inbox_complete)) }
                        }
                    }
                },
            )
        }
        // This is a single object, so it is matched by equality rather than by type.
        HasSubtasksDialog -> AlertDialog(
            onDismissRequest = close,
            confirmButton = { TextButton(close) { Text(stringResource(R.string.Generic_Error_Close)) } },
            text = { Text(stringResource(R.string.inbox_has_subtasks)) },
        )
        is RecurringTaskDialog -> AlertDialog(
            onDismissRequest = { viewModel.dispatchAction(MoveRecurringTask(dialog.taskId, false)) },
            confirmButton = {
                TextButton({ viewModel.dispatchAction(MoveRecurringTask(dialog.taskId, true)) }) { Text(stringResource(R.string.inbox_complete)) }
            },
            dismissButton = {
                TextButton({ viewModel.dispatchAction(MoveRecurringTask(dialog.taskId, false)) }) { Text(stringResource(R.string.cancel)) }
            },
            text = { Text(stringResource(R.string.inbox_complete_occurrence)) },
        )
        is ShowDeleteTaskDialog -> AlertDialog(
            onDismissRequest = close,
            confirmButton = {
                TextButton({ viewModel.dispatchAction(DeleteTask(dialog.task.id, TaskAnswer.All)); close() }) {
                    // Confirming dispatches the delete with TaskAnswer.All for this task, then
                    // closes the dialog.
                    Text(stringResource(R.string.inbox_delete))
                }
            },
            dismissButton = { TextButton(close) { Text(stringResource(R.string.cancel)) } },
            text = { Text(stringResource(R.string.inbox_delete_question)) },
        )
        is ShowHideTaskDialog -> AlertDialog(
            onDismissRequest = close,
            confirmButton = {
                TextButton({ viewModel.dispatchAction(HideTask(dialog.task)); close() }) { Text(stringResource(R.string.inbox_hide)) }
            },
            dismissButton = { TextButton(close) { Text(stringResource(R.string.cancel)) } },
            text = { Text(stringResource(R.string.inbox_hide_question)) },
        )
        is ShowTaskDetails -> {
            // The sheet follows the task as the lists change, so checked subtasks show at once.
            val shown = (viewModel.inboxTasks.value + viewModel.pendingTasks.value)
                .firstNotNullOfOrNull { (it as? TaskItem)?.viewEntity?.takeIf { entity -> entity.id == dialog.task.task.id } }
            // Falls back to the copy held in the dialog state when the task is in neither list.
            InboxTaskDetails(dialog.task.copy(task = shown ?: dialog.task.task), close)
        }
        else -> Unit
    }
}

/** The details of an inbox task: its title and note, its subtasks to check, and its actions. */
@Composable
fun InboxTaskDetails(details: InboxTaskDetailsAndActions, onDismiss: () -> Unit) {
    val task = details.task
    // Dismissing the sheet runs onDismiss, which InboxDialogs passes as its close action.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.padding(16.dp)) {
            Text(task.title)
            if (task.note.isNotEmpty()) Text(task.note)
            for (subtask in task.subtasks) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Checking passes the subtask and its new checked value to completeSubtask.
                    // The box updates once the lists change, through the lookup in InboxDialogs.
                    Checkbox(subtask.isCompleted, { details.completeSubtask(subtask, it) })
                    Text(subtask.title)
                }
            }
            Row {
                // Completing or reopening also closes the sheet; the hide and delete buttons below
                // do not close it here.
                TextButton({ ActionCallback(details, 0).invoke(); onDismiss() }) {
                    Text(stringResource(if (task.hasCompletedAt()) R.string.inbox_reopen else R.string.inbox_complete))
                }
                TextButton(ActionCallback(details, 1)::invoke) { Text(stringResource(R.string.inbox_hide)) }
                TextButton(ActionCallback(details, 2)::invoke) { Text(stringResource(R.string.inbox_delete)) }
            }
        }
    }
}
