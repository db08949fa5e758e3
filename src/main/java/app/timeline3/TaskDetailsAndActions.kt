package app.timeline3

import app.model.Task
import app.ui.lambda.SubtaskAction

/**
 * Callbacks for task actions
 */

data class TaskDetailsAndActions(
    val task: Task,
    val deleteTask: StateUpdater,
    val hideTask: StateUpdater,
    val completeTask: TimelineTaskCallbacks,
    val completeSubtask: SubtaskAction,
)
