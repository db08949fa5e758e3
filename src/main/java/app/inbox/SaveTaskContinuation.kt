package app.inbox

import app.flow.TaskRepository
import app.tasks.InboxTaskViewEntity

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that hands [task] to the repository.
 */
class SaveTaskContinuation(
    private val repository: TaskRepository,
    private val task: InboxTaskViewEntity,
) {
    /**
     * Runs in the receiver scope and suspends until saveTask returns.
     */
    suspend operator fun CoroutineScope.invoke() {
        repository.saveTask(task)
    }
}
