package app.timeline3

/** What the timeline shows over its list: nothing, a dialog, a sheet or the editor. */
abstract class TimelineDialog

/** A dialog or sheet the view model asks the screen to show. */
abstract class UiEvent : TimelineDialog()

object EmptyState : TimelineDialog()

/** A task linked to a calendar event was dropped somewhere; it can't be moved. */
object ShowCannotMoveDialog : TimelineDialog()

data class ShowDeleteOptionsDialog(val options: DeleteOptions) : TimelineDialog()

/** The task to delete and the dialog's answers: only this, this and following, cancel, all. */
data class DeleteOptions(
    val task: TimelineTaskViewEntity,
    val onlyThis: () -> Unit,
    val thisAndFollowing: () -> Unit,
    val cancel: () -> Unit,
    val all: () -> Unit,
)

/** The editor opens for a new task. */
object EditorAction : TimelineDialog()

/** The editor opens for the task whose details are shown. */
object EditTaskState : TimelineDialog()

object CloseDialog : TimelineDialog()

object NoDialog : TimelineDialog()
