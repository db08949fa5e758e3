package app.callbacks

import app.tasks.CompleteSubtask
import app.tasks.TaskInboxViewModel
import app.timeline3.SubtaskViewEntity

/** Checks or unchecks a subtask in the inbox's task details. */
class CustomColorSelected(private val viewModel: TaskInboxViewModel) : (SubtaskViewEntity, Boolean) -> Unit {
    override fun invoke(subtask: SubtaskViewEntity, completed: Boolean) {
        viewModel.dispatchAction(CompleteSubtask(subtask, completed))
    }
}
