package app.timeline3

import app.ui.lambda.SubtaskAction

/**
 * Callbacks for task actions
 */

data class TaskDetailsAndActions(
    val task: TimelineTaskViewEntity,
    val deleteTask: StateUpdater,
    val hideTask: StateUpdater,
    val completeTask: TimelineTaskCallbacks,
    val completeSubtask: SubtaskAction,
)
