@file:JvmName("ComposeUiHelpers")
@file:JvmMultifileClass

package app.ui.compose4

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import api.response.AiTaskAction
import api.response.ApiError
import api.response.AiTaskProposal
import api.response.AiTaskStatus
import api.response.PermissionRequest
import app.R
import app.assistant.CardContent
import app.assistant.ExampleRow
import app.assistant.ScreenContent
import app.forecast.Permission
import app.model.Task
import app.navigation.EditorMode
import app.model.TaskAnswer
import app.telrovel.AcceptAllChanges
import app.telrovel.AcceptChange
import app.telrovel.ColorSelectedPlaceholder
import app.telrovel.ComposeBlock
import app.telrovel.EditTaskState
import app.telrovel.FeedbackRow
import app.telrovel.GenerateImageUri
import app.telrovel.HideTask
import app.telrovel.InputViewEvent
import app.telrovel.InfoItem
import app.telrovel.LaunchCamera
import app.telrovel.LoadingScreenState
import app.telrovel.PendingItem
import app.telrovel.PlannerAction
import app.telrovel.PlannerData
import app.telrovel.PrefillExample
import app.telrovel.PromptChanged
import app.telrovel.PromptFocus
import app.telrovel.SavePendingAiTask
import app.telrovel.SavePermission
import app.telrovel.SaveTaskAction
import app.telrovel.SaveTimelineNavigationArgs
import app.telrovel.ShowImageFromCamera
import app.telrovel.ShowImageFromGallery
import app.telrovel.SubmitFeedback
import app.telrovel.SubmitPrompt
import app.telrovel.TaskViewAction
import app.telrovel.TelroVelAction
import app.telrovel.TelroVelDialog
import app.telrovel.TelroVelError
import app.telrovel.TelroVelSettingsState
import app.telrovel.TelroVelViewModel
import app.telrovel.TextButtonContent
import app.telrovel.UndoChange
import app.telrovel.UpdateTaskState

/**
 * The assistant tab: the prompt (up to 2000 characters, examples to prefill, a photo from the
 * camera or the gallery), the answer as it streams in (texts and task proposals to accept,
 * reject, undo or open in the editor), the recurring-scope and data-sharing questions, and
 * feedback on the answer. Nothing is sent before the AI terms are accepted ([onOpenAiTerms] opens
 * them). [onOpenEditor] takes the task id, the editor mode, the day and whether to load the
 * pending AI task.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TelroVelRoute(
    viewModel: TelroVelViewModel,
    bottomPadding: Float,
    onOpenEditor: (String, String, String, Boolean) -> Unit,
    onOpenAiTerms: () -> Unit,
    onOpenPremium: (Any?) -> Unit,
    onOpenTimeline: () -> Unit,
    onOpenTroubleshooting: () -> Unit,
    onOpenSettings: () -> Unit,
) {
    val input by viewModel.inputState.collectAsState()
    val planner by viewModel.uiState.collectAsState()
    val dialog by viewModel.dialog.collectAsState()
    val settings by viewModel.preferenceState.collectAsState()
    val online by viewModel.isAiAvailable.collectAsState()
    val camera by viewModel.cameraEvent.collectAsState()
    val permissionState = remember { mutableStateOf<Any?>(null) }
    val examplesShown = remember { mutableStateOf(true) }
    val textHeight = remember { mutableStateOf(0.dp) }
    val focusManager = LocalFocusManager.current
    // The proposal whose accept asked for a scope; null while the whole answer is accepted.
    val scopeFor = remember { mutableStateOf<AiTaskProposal?>(null) }
    val answers = remember { mutableStateOf(mapOf<String, TaskAnswer?>()) }
    val onAction: (PlannerAction) -> Unit = viewModel::onAction
    val accept: (AiTaskProposal, TaskAnswer?) -> Unit = { proposal, answer ->
        scopeFor.value = proposal
        answers.value = answers.value + (proposal.id to answer)
        onAction(AcceptChange(proposal, answer))
    }

    val takePicture = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val event = camera
        if (saved && event is LaunchCamera) onAction(ShowImageFromCamera(event.imageUri))
        viewModel.cameraEvent.value = TelroVelAction.INSTANCE
    }
    val pickImage = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) onAction(ShowImageFromGallery(uri))
    }
    LaunchedEffect(camera) {
        val event = camera
        if (event is LaunchCamera) takePicture.launch(event.imageUri)
    }

    val termsAccepted = (settings as? TelroVelSettingsState.Ready)?.termsAccepted == true
    val data = planner as? PlannerData
    Column(Modifier.fillMaxSize().padding(bottom = bottomPadding.dp)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.assistant_title), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
        }
        if (!online) Text(stringResource(R.string.assistant_offline), Modifier.padding(16.dp), MaterialTheme.colorScheme.error)
        if (settings is TelroVelSettingsState.Ready && !termsAccepted) {
            Card(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(stringResource(R.string.assistant_terms), Modifier.padding(16.dp))
                TextButton(onClick = onOpenAiTerms) { Text(stringResource(R.string.assistant_terms_open)) }
            }
        }
        LazyColumn(Modifier.weight(1f).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (planner is LoadingScreenState && examplesShown.value) {
                item { ExampleRow(Modifier.padding(vertical = 8.dp), termsAccepted) { viewModel.onPromptAction(PrefillExample(it)) } }
            }
            if (planner is TelroVelError) {
                item {
                    val error = (planner as TelroVelError).error
                    Column(Modifier.padding(horizontal = 16.dp)) {
                        Text((error as? ApiError)?.error?.message ?: error.message ?: error.toString(), color = MaterialTheme.colorScheme.error)
                        TextButton(onClick = { viewModel.onPromptAction(SubmitPrompt(input.prompt, permissionState)) }) {
                            TextButtonContent.RetryAction(this)
                        }
                        TextButton(onClick = onOpenTroubleshooting) { Text(stringResource(R.string.assistant_help)) }
                    }
                }
            }
            if (data != null) {
                items(data.aiResponses.filter { it is InfoItem || it is EditTaskState || it is TaskViewAction || it is PendingItem && data.isLoading }) { item ->
                    when (item) {
                        is InfoItem -> ComposeBlock(item.text, 0).Content(null)
                        is EditTaskState -> Text(item.text, Modifier.padding(horizontal = 16.dp), MaterialTheme.colorScheme.error)
                        is PendingItem -> CircularProgressIndicator(Modifier.padding(16.dp))
                        is TaskViewAction -> ProposalCard(item, item.id == data.selectedTaskId, accept, onAction, answers.value, { task ->
                            // The editor shows the proposed task from the pending AI task store.
                            onAction(SavePendingAiTask(task))
                            val mode = if (item.card.proposal.originalTask == null) EditorMode.CREATE else EditorMode.UPDATE
                            onOpenEditor(task.id, mode.name, task.date, true)
                        }) {
                            onAction(SaveTimelineNavigationArgs(it.id, it.date))
                            onOpenTimeline()
                        }
                    }
                }
                val pending = data.aiResponses.count { it is TaskViewAction && it.card.proposal.status == AiTaskStatus.PENDING }
                if (pending > 1) {
                    item {
                        TextButton(onClick = { scopeFor.value = null; onAction(AcceptAllChanges(null)) }) {
                            Text(stringResource(R.string.assistant_accept_all))
                        }
                    }
                }
                if (!data.isLoading) item { FeedbackRow { onAction(SubmitFeedback(it)) } }
            }
        }
        // The prompt input: editable once the AI terms are accepted; before that a tap on it, the
        // camera or the gallery opens the terms. A prompt stays within 2000 characters.
        ScreenContent(
            input,
            { event ->
                when (event) {
                    is InputViewEvent.PromptChange -> if (event.prompt.length <= 2000) viewModel.onPromptAction(PromptChanged(event.prompt))
                    is InputViewEvent.FocusChange -> viewModel.onPromptAction(PromptFocus(event.isFocused))
                    InputViewEvent.Clear -> onAction(ColorSelectedPlaceholder)
                    InputViewEvent.Camera -> if (termsAccepted) onAction(GenerateImageUri) else onOpenAiTerms()
                    InputViewEvent.Gallery -> if (termsAccepted) pickImage.launch("image/*") else onOpenAiTerms()
                }
            },
            { prompt -> if (termsAccepted) viewModel.onPromptAction(SubmitPrompt(prompt, permissionState)) },
            { focusManager.clearFocus() },
            examplesShown,
            termsAccepted,
            termsAccepted,
            {},
            onOpenAiTerms,
            MaterialTheme.typography.bodyLarge,
            textHeight,
            LocalDensity.current,
            WindowInsets.isImeVisible,
            LocalTextSelectionColors.current,
            TextFieldDefaults.colors(),
        )
    }

    if (dialog != TelroVelDialog.Hidden) {
        ScopeDialog((dialog as? TelroVelDialog.BulkEditScope)?.count) { answer ->
            onAction(SaveTaskAction(answer))
            val proposal = scopeFor.value
            if (answer != null) {
                if (proposal != null) accept(proposal, answer) else onAction(AcceptAllChanges(answer))
            }
        }
    }
    val request = permissionState.value
    if (request is PermissionRequest) {
        val answer: (Boolean) -> Unit = { granted -> permissionState.value = null; request.answer(granted) }
        AlertDialog(
            onDismissRequest = { answer(false) },
            title = { Text(stringResource(R.string.assistant_share_title, request.count)) },
            confirmButton = { TextButton(onClick = { answer(true) }) { Text(stringResource(R.string.assistant_share_once)) } },
            dismissButton = {
                Row {
                    TextButton(onClick = { answer(false); onOpenSettings() }) { Text(stringResource(R.string.assistant_share_settings)) }
                    TextButton(onClick = { answer(false) }) { Text(stringResource(R.string.assistant_share_never)) }
                    TextButton(onClick = { onAction(SavePermission(Permission.Always)); answer(true) }) {
                        Text(stringResource(R.string.assistant_share_always))
                    }
                }
            },
        )
    }
}

/** One proposal: what it does and to which task, with accept and reject, or undo once accepted. */
@Composable
private fun ProposalCard(
    item: TaskViewAction,
    selected: Boolean,
    accept: (AiTaskProposal, TaskAnswer?) -> Unit,
    onAction: (PlannerAction) -> Unit,
    answers: Map<String, TaskAnswer?>,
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
                        TextButton(onClick = { accept(proposal, proposal.editScope.value) }) { Text(stringResource(R.string.assistant_accept)) }
                        TextButton(onClick = { onAction(UpdateTaskState(proposal.id, AiTaskStatus.REJECTED)) }) {
                            Text(stringResource(R.string.assistant_reject))
                        }
                    }
                    AiTaskStatus.ACCEPTED -> {
                        Text(stringResource(R.string.assistant_accepted), Modifier.padding(12.dp))
                        TextButton(onClick = { onAction(UndoChange(proposal, answers[proposal.id])) }) { Text(stringResource(R.string.assistant_undo)) }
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

/** Which occurrences of a recurring task a change applies to; null is cancel. */
@Composable
private fun ScopeDialog(bulkCount: Int?, onAnswer: (TaskAnswer?) -> Unit) {
    AlertDialog(
        onDismissRequest = { onAnswer(null) },
        title = { Text(stringResource(R.string.assistant_scope_title)) },
        text = { if (bulkCount != null) Text(stringResource(R.string.assistant_scope_bulk, bulkCount)) },
        confirmButton = {
            Column {
                TextButton(onClick = { onAnswer(TaskAnswer.OnlyThis) }) { Text(stringResource(R.string.assistant_only_this)) }
                TextButton(onClick = { onAnswer(TaskAnswer.ThisAndFollowing) }) { Text(stringResource(R.string.assistant_all_future)) }
                TextButton(onClick = { onAnswer(TaskAnswer.All) }) { Text(stringResource(R.string.assistant_all)) }
            }
        },
        dismissButton = { TextButton(onClick = { onAnswer(null) }) { TextButtonContent.CancelAction(this) } },
    )
}
