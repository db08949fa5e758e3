/*
 * Task event that asks for the details of one timeline task.
 */
package app.timeline3

import app.glance.util.TaskEvent

data class OpenTaskDetails(val task: TimelineTaskViewEntity): TaskEvent()
