package app.ui.lambda

import androidx.lifecycle.viewModelScope
import app.timeline3.SubtaskViewEntity
import app.timeline3.TimelineTaskViewEntity
import app.timeline3.TimelineViewModel
import app.timeline3.updateTaskTimeCoroutine
import kotlinx.coroutines.launch

/** Checks or unchecks a subtask in the details sheet of [task], which then shows the change. */
class SubtaskAction(
    private val viewModel: TimelineViewModel,
    private val task: TimelineTaskViewEntity,
) : (SubtaskViewEntity, Boolean) -> Unit {
    override fun invoke(subtask: SubtaskViewEntity, isCompleted: Boolean) {
        viewModel.viewModelScope.launch { updateTaskTimeCoroutine(viewModel, task, subtask, isCompleted) }
    }
}
