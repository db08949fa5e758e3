/*
 * Event carrying a timeline task and the completion state to apply.
 */
package app.timeline3

import app.glance.util.TaskEvent

internal data class CompleteTask(val task: TimelineTaskViewEntity, val isCompleted: Boolean) : TaskEvent()
