package app.editor

import app.model.TaskAnswer
import org.joda.time.LocalTime

/** Something the user did in the editor; EditorViewModel.onEvent hands each to dispatchAction. */
interface EditorEvent

typealias EditorAction = EditorEvent

/** Runs the event against the view model. */
suspend fun EditorEvent.perform(viewModel: EditorViewModel) = viewModel.dispatchAction(this)

/** The title typed, on the empty screen or for the edited task. */
data class StringEvent(val name: String) : EditorEvent

/** The save button of an edited task. */
object SaveTask : EditorEvent

/** Deletes the edited task; for a recurring task mode says which occurrences. */
data class DeleteTask(val mode: TaskAnswer?) : EditorEvent

data class StartTimeSelected(val time: LocalTime, val day: Int) : EditorEvent

/** The start time picked on the time wheels, with its day offset. */
data class StartTimeSelectedOnPicker(val hour: Int, val minute: Int, val day: Int) : EditorEvent

typealias DurationOptionSelected = DurationSelectedOnSlider

typealias DurationSelected = DurationSelectedOnPicker

/** The subtasks in their new order. */
data class ListEvent(val items: List<EditorSubtaskViewEntity>) : EditorEvent

/** A day key picked for the task. */
data class DayEvent(val day: String) : EditorEvent

object AddSubtaskEntry : EditorEvent

typealias DeleteSubtask = RemoveSubtask

typealias SelectDay = DaySelected

/** A symbol picked on the symbols screen: its name and code. */
data class IconUpdated(val iconName: String, val colorName: String) : EditorEvent

typealias UpdateIcon = IconUpdated

/** Shows the task as a timed task. */
object ToggleEnabled : EditorEvent

object ShowAsInbox : EditorEvent

object ShowAsAllDay : EditorEvent

typealias ChatService = ShowAsAllDay

typealias OpenChecklist = AddSubtaskEntry

data class UpdateAlert(val alertId: String) : EditorEvent

object AiTask : EditorEvent

/** Sorts the subtasks: open ones first, each group in its order. */
object SortEvent : EditorEvent

typealias FilterEvent = RecurringTypeSelected

/** Leaves the editor without saving. */
object CloseEditor : EditorEvent
