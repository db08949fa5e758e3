/*
 * List state holding the inbox task entity for the hide dialog.
 */
package app.tasks

internal data class ShowHideTaskDialog(val task: InboxTaskViewEntity) : TabListState()
