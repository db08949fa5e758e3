package app.flow

import app.model.Task
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * Holds the task the assistant proposed until the editor shows it (or the user clears it), and
 * the task the editor created from it.
 */
class PendingAiTaskRepository {

    val pendingState = MutableStateFlow<Task?>(null)

    val createdTask = MutableStateFlow<Task?>(null)

    /** The pending tasks as a list: empty when none is pending. */
    val pendingTasks: Flow<List<Task>> = pendingState.map { listOfNotNull(it) }

    var pendingTask: Task?
        get() = pendingState.value
        set(value) {
            pendingState.value = value
        }

    fun setPendingAiTask(task: Task) {
        pendingState.value = task
    }
}
