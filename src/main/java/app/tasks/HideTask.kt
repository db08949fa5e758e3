/*
 * Task action carrying the whole inbox task view entity, not an id.
 */
package app.tasks

internal data class HideTask(val task: InboxTaskViewEntity) : TaskAction()
