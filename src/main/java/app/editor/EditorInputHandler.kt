package app.editor

import alerts.Alert

/** An alert row's click in the editor (kind 16): toggles, edits or removes that alert. */
class EditorInputHandler(private val viewModel: EditorViewModel, private val kind: Int) : (Alert) -> Unit {
    override fun invoke(alert: Alert) = viewModel.onEvent(UpdateAlert(alert.id))
}
