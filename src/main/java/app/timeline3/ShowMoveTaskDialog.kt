/*
 * UI event that shows a move dialog for a task dragged between two days, with optional start time
 * and index.
 */
package app.timeline3

import dragdrop.DropType

data class ShowMoveTaskDialog(
    val dropType: DropType,
    val task: TimelineTaskViewEntity,
    val fromDay: String,
    val toDay: String,
    val newStartTime: Float?,
    val targetIndex: Int?,
) : UiEvent()
