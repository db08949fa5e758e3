package app.timeline3

import dragdrop.DropType
import app.glance.util.TaskEvent

/**
 * Move a recurring task from one view day to another
 *
 * @property task the task that is being updated
 * @property fromDay the view day the task is currently in
 * @property toDay the view day that the task is going to be dropped in
 * @property newStartTime the new start time of the task
 * @property accepted whether the user accepted the dialog
 */
data class MoveRecurringTask(
    val dropType: DropType,
    val task: TimelineTaskViewEntity,
    val fromDay: String,
    val toDay: String,
    val targetIndex: Int?,
    val newStartTime: Float?,
    val accepted: Boolean,
) : TaskEvent()
