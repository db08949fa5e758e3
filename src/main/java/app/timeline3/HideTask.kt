/*
 * Task event that carries one timeline task the user wants hidden.
 */
package app.timeline3

import app.glance.util.TaskEvent

data class HideTask(val task: TimelineTaskViewEntity) : TaskEvent()
