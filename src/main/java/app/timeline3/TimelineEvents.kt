package app.timeline3

import actions.TimelineAction
import app.glance.util.TaskEvent
import app.task.DragAndDropTask
import dragdrop.DropType
import org.joda.time.DateTime

/** The clock moved on; the timeline follows it while today is shown. */
object RefreshCurrentTime : TaskEvent()

/** A task's icon changed in the picker; the open dialog closes. */
object IconUpdated : TaskEvent()

/** Opens the editor for a new task. */
object OpenEditor : TaskEvent()

/** Opens the editor for the task whose details are shown. */
object OpenTaskEditor : TaskEvent()

object CloseEditor : TaskEvent()

object DismissDialog : TaskEvent()

/** Saves a copy of the task on the same day. */
data class DuplicateTask(val task: TimelineTaskViewEntity) : TaskEvent()

/** A dragged task was dropped: where it landed, at what time or in what all-day slot. */
data class ChangeTimeRange(
    val type: DropType,
    val task: DragAndDropTask,
    val day: String,
    val time: DateTime?,
    val minutes: Int?,
) : TaskEvent()

/** Opens the daily energy level picker of a day. */
data class ShowDailyEnergyLevelPickerAction(val data: DailyEnergyLevelPickerData) : TaskEvent()

/** Closes the shown dialog; sent by the dialogs' dismiss and close buttons. */
abstract class DialogClosed : TimelineAction {
    override suspend fun perform(viewModel: TimelineViewModel) = viewModel.clearSelection()
}

object PickerDismissed : DialogClosed()

object SortEvent : DialogClosed()

object DeleteSubtask : DialogClosed()

object DayEvent : DialogClosed()

object ChatService : DialogClosed()
