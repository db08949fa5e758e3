/*
 * Holds a dragged task with its proposed new start and end times and their labels; every field
 * defaults to null.
 */
package app.timeline3

import org.joda.time.DateTime

data class DragAndDropUpdate(
    val task: TimelineTaskViewEntity? = null,
    val newStartTime: DateTime? = null,
    val newStartTimeLabel: String? = null,
    val newEndTime: DateTime? = null,
    val newEndTimeLabel: String? = null
)
