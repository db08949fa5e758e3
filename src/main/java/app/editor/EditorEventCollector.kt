package app.editor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class EditorEventCollector(private val onFinish: (Map<String, Any?>) -> Unit, private val editorController: FocusManager, private val isSaving: MutableState<Boolean>, private val viewModel: EditorViewModel, private val isCancelled: MutableState<Boolean>, private val eventState: MutableState<EditorUiEvent>) : suspend (CoroutineScope) -> Unit   {
    override suspend fun invoke(p1: CoroutineScope) {
        // EditorIdle is the idle state. Save and cancel events reset to it after
        // handling, so a re-run does not repeat them, but FinishAction is not reset.
        when(eventState.value) {
            is EditorIdle -> return
            is FinishAction -> {
                onFinish(
                    mapOf(
                        "fromEditor" to (eventState.value as FinishAction).goToDay
                    )
                )
            }
            is TaskEntry -> {
                // Focus is dropped before the saving flag is raised.
                editorController.clearFocus()
                isSaving.value = true
                viewModel.uiEvents.update { EditorIdle }
            }
            is TaskAction ->{
                editorController.clearFocus()
                isCancelled.value =true
                viewModel.uiEvents.update { EditorIdle }
            }
        }
    }
}
