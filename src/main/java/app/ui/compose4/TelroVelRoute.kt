@file:JvmName("ComposeUiHelpers")
@file:JvmMultifileClass

package app.ui.compose4

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import api.response.AiTaskProposal
import api.response.PermissionRequest
import app.R
import app.forecast.Permission
import app.model.TaskAnswer
import app.telrovel.AcceptAllChanges
import app.telrovel.AcceptChange
import app.telrovel.ChatListContent
import app.telrovel.ColorSelectedPlaceholder
import app.telrovel.LaunchCamera
import app.telrovel.PlannerAction
import app.telrovel.PromptAction
import app.telrovel.PromptChanged
import app.telrovel.SavePermission
import app.telrovel.SaveTaskAction
import app.telrovel.ShowImageFromCamera
import app.telrovel.ShowImageFromGallery
import app.telrovel.SubmitPrompt
import app.telrovel.TelroVelAction
import app.telrovel.TelroVelDialog
import app.telrovel.TelroVelError
import app.telrovel.TelroVelSettingsState
import app.telrovel.TelroVelViewModel
import app.telrovel.TextButtonContent
import app.telrovel.Undecided
import app.telrovel.UndoChange

/**
 * The assistant tab: the prompt (up to 2000 characters, examples to prefill, a photo from the
 * camera or the gallery), the answer as it streams in (texts and task proposals to accept,
 * reject, undo or open in the editor), the recurring-scope and data-sharing questions, and
 * feedback on the answer. Nothing is sent before the AI terms are accepted ([onOpenAiTerms] opens
 * them). [onOpenEditor] takes the task id, the editor mode, the day and whether to load the
 * pending AI task.
 */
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
    val examplesShown = remember { mutableStateOf<Any?>(true) }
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
    val pickImage = rememberLauncherForActivityResult(PickImage) { uri: Uri? ->
        if (uri != null) onAction(ShowImageFromGallery(uri))
    }
    LaunchedEffect(camera) {
        val event = camera
        if (event is LaunchCamera) takePicture.launch(event.imageUri)
    }

    val termsAccepted = (settings as? TelroVelSettingsState.Ready)?.termsAccepted == true
    val premium by viewModel.premiumFlag.collectAsState()
    // The list's actions: an accept remembers its proposal and scope (the scope dialog answers for
    // that proposal, an undo takes the scope back), accept all is for no one proposal, a text is the
    // prompt's.
    val onListAction: (Any?) -> Unit = { action ->
        when (action) {
            is AcceptChange -> accept(action.aiTask, action.saveAnswer)
            is UndoChange -> onAction(UndoChange(action.aiTask, answers.value[action.aiTask.id]))
            is AcceptAllChanges -> { scopeFor.value = null; onAction(action) }
            is String -> viewModel.onPromptAction(PromptChanged(action))
            else -> onAction(action as PlannerAction)
        }
    }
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
        // A failed request: the list shows its message; retry and help stand above the list.
        if (planner is TelroVelError) {
            Row(Modifier.padding(horizontal = 16.dp)) {
                TextButton(onClick = { viewModel.onPromptAction(SubmitPrompt(input.prompt, permissionState)) }) {
                    TextButtonContent.RetryAction(this)
                }
                TextButton(onClick = onOpenTroubleshooting) { Text(stringResource(R.string.assistant_help)) }
            }
        }
        // The banner row takes no height: the terms gate stands above the list. The banner reads of
        // the decision only whether it is pending, which it is not.
        LazyColumn(
            Modifier.weight(1f).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = ChatListContent(
                planner, 0f, termsAccepted, premium, Undecided, onOpenAiTerms, { onAction(ColorSelectedPlaceholder) }, input,
                examplesShown.value == true, { if (it is PlannerAction) onAction(it) else viewModel.onPromptAction(it as PromptAction) }, termsAccepted,
                examplesShown, 0f, pickImage, onListAction, permissionState,
                { id, mode, day, load -> onOpenEditor(id as String, mode as String, day as String, load as Boolean) },
                { onOpenTimeline() },
                { viewModel.onPromptAction(SubmitPrompt(input.prompt, permissionState)) },
            ),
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

/** The gallery: one image, launched with no input as the chat list launches it. */
private object PickImage : ActivityResultContract<Void?, Uri?>() {
    private val content = ActivityResultContracts.GetContent()

    override fun createIntent(context: Context, input: Void?): Intent = content.createIntent(context, "image/*")

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? = content.parseResult(resultCode, intent)
}
