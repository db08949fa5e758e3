package app.editor

import app.navigation.EditorMode
import app.tasks.formatDateTime as formatIsoDate

/**
 * One callable class serves many callbacks, chosen by kind. It returns Any because kind 5 yields a
 * date string while the others return the event call's result.
 */
class TaskEditActions(private val kind: Int, private val viewModel: EditorViewModel) : () -> Any {

            override fun invoke(): Any {
                    // For kind 5, a blank selected day or the literal text "null" also counts as
                    // unset.
                    return when (kind) {
                        0 -> { viewModel.onEvent(AddSubtaskEntry) }
                        1 -> { viewModel.onEvent(ToggleEnabled) }
                        2 -> { viewModel.onEvent(ShowAsInbox) }
                        3 -> { viewModel.onEvent(ShowAsAllDay) }
                        4 -> { viewModel.onEvent(ToggleEnabled) }
                        // Returns the selected day, or the current date when none is set
                        5 -> { val date = viewModel.selectedDay; if (date != null && !date.isBlank() && date != "null") date else formatIsoDate(viewModel.dateTimeProvider.now(null)) }
                        // Only EDIT mode saves; every other mode closes the editor, as kind 8
                        // and unknown kinds do.
                        6 -> { viewModel.onEvent(if (viewModel.editorMode == EditorMode.EDIT) SaveTask else CloseEditor) }
                        7 -> { viewModel.onEvent(OpenChecklist) }
                        8 -> { viewModel.onEvent(CloseEditor) }
                        else -> { viewModel.onEvent(CloseEditor) }
                    }
}
}
