/*
 * Editor screen state pairing a button state and its callback with a task.
 */
package app.editor

import app.items.ButtonState

data class EditTask(
    override val buttonState: ButtonState,
    override val buttonAction: () -> Unit,
    val task: EditorTaskViewEntity
) : EditorScreenState()
