/*
 * Event carrying a dragged task with its new start time and day.
 */
package app.timeline3

import app.glance.util.TaskEvent
import app.task.DragAndDropTask
import org.joda.time.DateTime

internal data class DragTask(val task: DragAndDropTask, val startTime: DateTime, val day: String) : TaskEvent()
