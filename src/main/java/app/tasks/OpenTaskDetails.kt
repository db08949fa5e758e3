/*
 * Task action carrying the full inbox task view entity to open.
 */
package app.tasks

internal data class OpenTaskDetails(val task: InboxTaskViewEntity) : TaskAction()
