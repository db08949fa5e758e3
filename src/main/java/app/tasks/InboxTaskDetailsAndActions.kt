package app.tasks

import androidx.compose.runtime.Immutable
import app.callbacks.CustomColorSelected

/** 任务详情操作数据类 */
@Immutable
data class InboxTaskDetailsAndActions(
    val task: InboxTaskViewEntity,
    val deleteTask: TabUpdateAction,
    val hideTask: TabUpdateAction,
    val completeTask: TaskCallbackLambda,
    val completeSubtask: CustomColorSelected
)
