/*
 * Editor event naming one subtask; equality uses that entity's constructor fields only.
 */
package app.editor

data class RemoveSubtask(val subtaskViewEntity: EditorSubtaskViewEntity) : EditorEvent
