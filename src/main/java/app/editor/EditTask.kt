package app.editor

import app.task.state.ButtonState

/**
 * equals compares buttonAction by reference, so states built with fresh lambdas never compare
 * equal.
 */
data class EditTask(
    override val buttonState: ButtonState,
    override val buttonAction: () -> Unit,
    val bundle: EditorTaskViewEntity
) : EditorScreenState()
