package app.tasks

/** Completes or reopens an inbox task. */
class TaskCallbackLambda(private val viewModel: TaskInboxViewModel) : (InboxTaskViewEntity, Boolean) -> Unit {
    override fun invoke(task: InboxTaskViewEntity, completed: Boolean) {
        viewModel.dispatchAction(CompleteTask(task.id, completed))
    }
}
