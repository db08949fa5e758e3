/*
 * UI event that shows the hide confirmation dialog for one task.
 */
package app.timeline3

data class ShowHideTaskDialog(val task: TimelineTaskViewEntity) : UiEvent()
