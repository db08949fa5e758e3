/*
 * UI event that shows a task's details together with their available actions.
 */
package app.timeline3

data class ShowTaskDetails(
    val details: TaskDetailsAndActions
) : UiEvent()
