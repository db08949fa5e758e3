package app.timeline3

import dragdrop.DropType

/**
 * Open update recurring task dialog
 *
 * @property task the task that is being updated
 * @property day the view day the task is currently in
 * @property newStartTime the new start time of the task
 */
data class ShowUpdateRecurringTaskDialog(
    val dropType: DropType,
    val task: TimelineTaskViewEntity,
    val day: String,
    val newStartTime: Float?,
    val targetIndex: Int?,
) : UiEvent()
