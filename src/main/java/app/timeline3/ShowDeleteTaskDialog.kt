/*
 * UI event that shows the delete confirmation dialog for one task.
 */
package app.timeline3

data class ShowDeleteTaskDialog(val task: TimelineTaskViewEntity) : UiEvent()
