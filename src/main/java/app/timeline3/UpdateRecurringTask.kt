/*
 * Task event that carries the user's answer for updating a dropped recurring task, with its day,
 * an optional start time and an optional index.
 */
package app.timeline3

import dragdrop.DropType
import app.glance.util.TaskEvent
import app.model.TaskAnswer

data class UpdateRecurringTask(
    val dropType: DropType,
    val task: TimelineTaskViewEntity,
    val day: String,
    val newStartTime: Float?,
    val targetIndex: Int?,
    val answer: TaskAnswer,
) : TaskEvent()
