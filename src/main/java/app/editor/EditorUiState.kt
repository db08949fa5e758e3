@file:Suppress("UNSUPPORTED_FEATURE") // the nested alias EditorUiState.EditTask names the edit state EditTask

package app.editor

import app.suggestions.TaskSuggestion
import app.items.ButtonState
import app.model.TaskSymbol

/**
 * What the editor shows: Loading until the first content is chosen, the Empty screen with its
 * suggestions, or the task being edited (EditTask, which the composables also get as their
 * EditorScreenState).
 */
abstract class EditorUiState {
    /** What the save button does and shows; only the edit state has a button. */
    open val buttonState: Any? get() = null
    open val buttonAction: Any? get() = null

    class Loading : EditorUiState() {
        override fun toString(): String = "Loading"
    }

    /** The suggestions screen: the typed title and picked symbol seed the new task. */
    data class Empty(
        val mode: ButtonState,
        val onSave: () -> Unit,
        val items: List<TaskSuggestion>,
        val title: String,
        val symbol: TaskSymbol,
    ) : EditorUiState()

    typealias EditTask = app.editor.EditTask
}

/** The edit state as the editor's composables cast it. */
typealias EditTaskState = EditTask
typealias LoadedEditTask = EditTask

/** The edited task, under the name the event handlers read it by. */
val EditTask.draft: EditorTaskViewEntity get() = task

/** The dialog over the editor; Close ends the editor and names the day to show. */
sealed class EditorDialogState {
    object Hidden : EditorDialogState()
    object AnswerDialog : EditorDialogState()
    object DateChangeDialog : EditorDialogState()
    data class Close(val day: String) : EditorDialogState()
}

/** The title and symbol typed on the empty screen, which a new task starts from. */
data class TaskSeed(val title: String, val symbol: TaskSymbol)

/**
 * One-off signals from the editor to its host: saving started (TaskEntry), the edit was
 * cancelled (TaskAction), or the editor is done and the host shows goToDay (Finish).
 */
interface EditorUiEvent

object EditorIdle : EditorUiEvent

object TaskEntry : EditorUiEvent

object TaskAction : EditorUiEvent

abstract class TaskViewAction : EditorUiEvent

typealias FinishAction = Finish
