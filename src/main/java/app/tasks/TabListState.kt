package app.tasks

/** What the inbox screen shows over its lists: nothing, a dialog, or the details of a task. */
abstract class TabListState

object TaskIdleState : TabListState()

object DialogClosed : TabListState()

/** A task with subtasks can't be reordered or opened from a long press. */
object HasSubtasksDialog : TabListState()

/** Asks whether the recurring task's occurrence on the selected day is to be completed. */
data class RecurringTaskDialog(val taskId: String) : TabListState()

data class TaskResultDialog(val result: TaskResult) : TabListState()

data class TaskOptionsDialog(val content: TaskOptionsContent) : TabListState()

/** The choices of the task options dialog; each runs its view model job. */
class TaskOptionsContent(
    val result: TaskResult,
    val onDelete: () -> Unit,
    val onArchive: () -> Unit,
    val onClose: () -> Unit,
    val onCompleteRecurring: () -> Unit,
)
