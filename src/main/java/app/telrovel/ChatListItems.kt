package app.telrovel

import androidx.compose.animation.AnimatedVisibility as LibraryAnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import api.response.AiTaskAction
import api.response.AiTaskStatus
import api.response.ApiError
import app.R
import app.assistant.AiFeedback
import app.assistant.CardContent
import app.assistant.ExampleRow
import app.assistant.FeedbackReason
import app.model.Task
import app.naming.StringResource
import app.naming.TaskNameValue
import app.navigation.EditorMode
import app.timeline3.GapViewEntity
import app.timeline3.TimelineTaskViewEntity
import shim.compose.callComposable
import shim.compose.erased

/*
 * The chat list's items are in compiled form, as the list calls them: the item scope (and the index), the composer
 * and $changed.
 */

/** LazyListScope.item for an item body in compiled form. */
fun LazyListScope.item(content: (Any?, Any?, Any?) -> Unit) = item(null, null, erased(content))

/** LazyListScope.items for an item body in compiled form. */
fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: (Any?, Any?, Any?, Any?) -> Unit) =
    items(count, key, contentType, erased(itemContent))

/** The examples to prefill the prompt, on the start screen while they are shown. */
class ChatHeader(
    private val uiState: PlannerState,
    private val input: InputViewUiState,
    private val showHeader: Boolean,
    private val onPromptAction: (Any?) -> Unit,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = (composer as Composer).callComposable {
        if (uiState is LoadingScreenState && showHeader) {
            ExampleRow(Modifier.padding(vertical = 8.dp), !input.isLoading) { onPromptAction(PrefillExample(it)) }
        }
    }
}

/** A failed request: its message. */
class ErrorItem(private val state: ErrorState, private val kind: Int) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = (composer as Composer).callComposable {
        val error = state.error
        Text(
            (error as? ApiError)?.error?.message ?: error.message ?: error.toString(),
            Modifier.padding(horizontal = 16.dp),
            MaterialTheme.colorScheme.error,
        )
    }
}

/** The key of a chat row: its id. */
class ListKeyLambda(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as ChatItem).id
}

/**
 * The list-index role (kind 12) of app.ui.DispatchLambda, which stays out: the value [first] gives
 * for the item at an index of [second].
 */
class DispatchLambda(private val kind: Int, private val first: Any?, private val second: Any?) : (Int) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any = (first as (Any?) -> Any).invoke((second as ArrayList<*>)[index])
}

/** The content type of a chat row: its kind of item, so rows of one kind reuse each other. */
class ItemContentTypeLambda(private val items: List<Any?>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.javaClass?.simpleName
}

/**
 * One row of the answer: a text, an error with retry, the loading row, or a proposal. A proposal's
 * title opens it in the editor ([onOpenEditor] takes task id, mode, day and whether to load the
 * pending AI task), "show on timeline" goes through [onShowOnTimeline].
 */
class MessageContentItem(
    private val filteredList: List<Any?>,
    private val plannerData: PlannerData,
    private val onItemClick: (Any?) -> Unit,
    private val onAccept: (Any?, Any?, Any?, Any?) -> Unit,
    private val onReject: (Any?) -> Unit,
    private val onRetry: () -> Unit,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?) = (composer as Composer).callComposable {
        when (val item = filteredList[index as Int]) {
            is InfoItem -> ComposeBlock(item.text, 0).Content(null)
            is EditTaskState -> Column(Modifier.padding(horizontal = 16.dp)) {
                Text(item.text, color = MaterialTheme.colorScheme.error)
                TextButton(onClick = onRetry) { TextButtonContent.RetryAction(this) }
            }
            is PendingItem -> if (plannerData.isLoading) CircularProgressIndicator(Modifier.padding(16.dp))
            is TaskViewAction -> ProposalCard(item, item.id == plannerData.selectedTaskId, onItemClick, { task ->
                // The editor shows the proposed task from the pending AI task store.
                onItemClick(SavePendingAiTask(task))
                val mode = if (item.card.proposal.originalTask == null) EditorMode.CREATE else EditorMode.UPDATE
                onAccept(task.id, mode.name, task.date, true)
            }) {
                onItemClick(SaveTimelineNavigationArgs(it.id, it.date))
                onReject(it)
            }
        }
    }
}

/** Below the answer: accept all while more than one proposal waits, then the feedback on it. */
class EmptyChatSection(
    private val data: PlannerData,
    private val onItemClick: (Any?) -> Unit,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = (composer as Composer).callComposable {
        Column {
            val pending = data.aiResponses.count { it is TaskViewAction && it.card.proposal.status == AiTaskStatus.PENDING }
            if (pending > 1) {
                TextButton(onClick = { onItemClick(AcceptAllChanges(null)) }) { Text(stringResource(R.string.assistant_accept_all)) }
            }
            if (!data.isLoading) FeedbackRow { onItemClick(SubmitFeedback(it)) }
        }
    }
}

/** AnimatedVisibility whose content is in compiled form (the banner row of ListItemContent, the banners in it). */
@Composable
fun AnimatedVisibility(visible: Boolean, content: (Any?, Any?, Any?) -> Unit) =
    LibraryAnimatedVisibility(visible) { content(this, currentComposer, 0) }

/** A task row of the timeline list: its time and title; a tap passes the task and the day on. */
@Composable
fun TaskWidgetItem(task: TimelineTaskViewEntity, selected: String, day: String, enabled: Boolean, onClick: (Any?, Any?) -> Unit) {
    val title = when (val name = task.title) {
        is TaskNameValue -> name.value
        is StringResource -> stringResource(name.resId)
    }
    Row(Modifier.fillMaxWidth().clickable(enabled) { onClick(task, day) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(task.startTimeText, Modifier.padding(end = 12.dp))
        Text(title, style = if (task.id == selected) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyLarge)
    }
}

/** The free time after a task row, as high as its indicator. */
@Composable
fun GapSpacer(gap: GapViewEntity, padding: Float, enabled: Boolean) {
    Spacer(Modifier.padding(start = padding.dp).height(gap.getIndicatorHeight().dp))
}

/** One proposal: what it does and to which task, with accept and reject, or undo once accepted. */
@Composable
private fun ProposalCard(
    item: TaskViewAction,
    selected: Boolean,
    onAction: (Any?) -> Unit,
    onOpenTask: (Task) -> Unit,
    onShowOnTimeline: (Task) -> Unit,
) {
    val proposal = item.card.proposal
    val time = item.card.timeInfo
    val hiding = remember { mutableStateOf(false) }
    if (hiding.value) {
        // Hiding archives the task: it leaves the timeline and the inbox.
        AlertDialog(
            onDismissRequest = { hiding.value = false },
            title = { Text(stringResource(R.string.timeline_hide_question)) },
            confirmButton = {
                TextButton(onClick = { onAction(HideTask(proposal.task)); hiding.value = false }) { Text(stringResource(R.string.timeline_hide)) }
            },
            dismissButton = { TextButton(onClick = { hiding.value = false }) { TextButtonContent.CancelAction(this) } },
        )
    }
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Column(Modifier.padding(12.dp)) {
            val kind = when (proposal.action) {
                AiTaskAction.Create -> R.string.assistant_create
                AiTaskAction.Update -> R.string.assistant_update
                AiTaskAction.Delete -> R.string.assistant_delete
            }
            with(CardContent(null, kind, MaterialTheme.colorScheme.primary)) { Content() }
            TextButton(onClick = { onOpenTask(proposal.task) }) {
                Text(proposal.task.title, style = if (selected) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyLarge)
            }
            if (time != null) Text("${time.startDate} ${time.startTime} – ${time.endTime}")
            Row {
                when (proposal.status) {
                    AiTaskStatus.PENDING -> {
                        TextButton(onClick = { onAction(AcceptChange(proposal, proposal.editScope.value)) }) { Text(stringResource(R.string.assistant_accept)) }
                        TextButton(onClick = { onAction(UpdateTaskState(proposal.id, AiTaskStatus.REJECTED)) }) {
                            Text(stringResource(R.string.assistant_reject))
                        }
                    }
                    AiTaskStatus.ACCEPTED -> {
                        Text(stringResource(R.string.assistant_accepted), Modifier.padding(12.dp))
                        // The screen adds the scope the accept was given.
                        TextButton(onClick = { onAction(UndoChange(proposal, null)) }) { Text(stringResource(R.string.assistant_undo)) }
                        TextButton(onClick = { onShowOnTimeline(proposal.task) }) { Text(stringResource(R.string.assistant_show_on_timeline)) }
                        if (proposal.action != AiTaskAction.Delete) {
                            TextButton(onClick = { hiding.value = true }) { Text(stringResource(R.string.timeline_hide)) }
                        }
                    }
                    AiTaskStatus.REJECTED -> Text(stringResource(R.string.assistant_rejected), Modifier.padding(12.dp))
                }
            }
        }
    }
}

/** Thumbs up sends at once; thumbs down asks what was wrong and whether to share the conversation. */
@Composable
internal fun FeedbackRow(onSubmit: (AiFeedback) -> Unit) {
    val sent = remember { mutableStateOf(false) }
    val asking = remember { mutableStateOf(false) }
    if (sent.value) {
        Text(stringResource(R.string.assistant_feedback_thanks), Modifier.padding(16.dp))
        return
    }
    Row(Modifier.padding(horizontal = 8.dp)) {
        TextButton(onClick = { onSubmit(AiFeedback(true, emptyList(), "", false)); sent.value = true }) {
            Text(stringResource(R.string.assistant_feedback_good))
        }
        TextButton(onClick = { asking.value = true }) { Text(stringResource(R.string.assistant_feedback_bad)) }
    }
    if (asking.value) FeedbackDialog(asking) { onSubmit(it); sent.value = true }
}

@Composable
private fun FeedbackDialog(open: MutableState<Boolean>, onSubmit: (AiFeedback) -> Unit) {
    val reasons = remember { mutableStateOf(listOf<FeedbackReason>()) }
    val text = remember { mutableStateOf("") }
    val share = remember { mutableStateOf(false) }
    val labels = mapOf(
        FeedbackReason.Wrong to R.string.assistant_reason_wrong,
        FeedbackReason.Incomplete to R.string.assistant_reason_incomplete,
        FeedbackReason.NotHelpful to R.string.assistant_reason_not_helpful,
        FeedbackReason.More to R.string.assistant_reason_more,
    )
    AlertDialog(
        onDismissRequest = { open.value = false },
        title = { Text(stringResource(R.string.assistant_feedback_title)) },
        text = {
            Column {
                Row {
                    for ((reason, label) in labels) {
                        FilterChip(
                            selected = reason in reasons.value,
                            onClick = { reasons.value = if (reason in reasons.value) reasons.value - reason else reasons.value + reason },
                            label = { Text(stringResource(label)) },
                        )
                    }
                }
                if (FeedbackReason.More in reasons.value) {
                    OutlinedTextField(text.value, { text.value = it }, label = { Text(stringResource(R.string.assistant_feedback_text)) })
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(share.value, { share.value = it })
                    Text(stringResource(R.string.assistant_feedback_share))
                }
            }
        },
        confirmButton = {
            TextButton(onClick = { open.value = false; onSubmit(AiFeedback(false, reasons.value, text.value, share.value)) }) {
                Text(stringResource(R.string.assistant_feedback_send))
            }
        },
    )
}
