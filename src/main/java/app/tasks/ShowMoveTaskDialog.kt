/*
 * List state holding only a task id, unlike the delete and hide dialogs.
 */
package app.tasks

internal data class ShowMoveTaskDialog(val taskId: String) : TabListState()
