/*
 * Event carrying a subtask and the completion state to apply.
 */
package app.timeline3

import app.glance.util.TaskEvent

internal data class CompleteSubtask(val subtask: SubtaskViewEntity, val isCompleted: Boolean) : TaskEvent()
