/*
 * List state holding the inbox task the delete dialog refers to.
 */
package app.tasks

internal data class ShowDeleteTaskDialog(val task: InboxTaskViewEntity) : TabListState()
