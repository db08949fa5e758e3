package app.timeline3

import app.ui.lambda.SubtaskAction

/**
 * Callbacks for task actions
 */

data class TaskDetailsAndActions(
    @JvmField val task: TimelineTaskViewEntity,
    @JvmField val deleteTask: StateUpdater,
    @JvmField val hideTask: StateUpdater,
    @JvmField val completeTask: TimelineTaskCallbacks,
    @JvmField val completeSubtask: SubtaskAction,
)
