/*
 * List state wrapping an InboxTaskDetailsAndActions value for the details view.
 */
package app.tasks

internal data class ShowTaskDetails(
    val task: InboxTaskDetailsAndActions,
) : TabListState()
