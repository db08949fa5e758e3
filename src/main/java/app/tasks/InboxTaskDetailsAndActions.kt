package app.tasks

import androidx.compose.runtime.Immutable
import app.callbacks.CustomColorSelected

/** 任务详情操作数据类 */
@Immutable
data class InboxTaskDetailsAndActions(
    @JvmField val task: InboxTaskViewEntity,
    @JvmField val deleteTask: TabUpdateAction,
    @JvmField val hideTask: TabUpdateAction,
    @JvmField val completeTask: TaskCallbackLambda,
    val completeSubtask: CustomColorSelected
)
