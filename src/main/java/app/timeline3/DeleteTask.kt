/*
 * Event carrying a timeline task to delete and its accompanying answer.
 */
package app.timeline3

import app.glance.util.TaskEvent
import app.model.TaskAnswer

internal data class DeleteTask(val task: TimelineTaskViewEntity, val answer: TaskAnswer) : TaskEvent()
