package app.injection

import app.flow.TaskRepository
import app.time.DateTimeProvider
import kotlinx.coroutines.flow.first
import planner.PlannerRepository
import processing.EventProcessor

/**
 * The account role of app.editor.TaskRepository (reset the scheduling, delete the remote data,
 * sign out), filled by AppComponent2.createSyncConfig with the seven parts it works with (that
 * class stays out of the build: its other roles are library internals).
 */
class SyncConfig {
    var preferences: Any? = null

    var taskRepository: Any? = null

    var authManager: Any? = null

    var syncManager: Any? = null

    var eventProcessor: Any? = null

    var dateTimeProvider: Any? = null

    var databaseRepository: Any? = null

    /** Syncs the tasks with the cloud now; a failure reaches the caller. */
    suspend fun syncTasks() = (syncManager as PlannerRepository).sync()

    /**
     * Resets everywhere: the user's task rows in the cloud are marked deleted, so that each device's
     * next sync deletes them (without a signed-in user the request fails), then the device's tasks are
     * deleted and their reminders cancelled.
     */
    suspend fun flushPending(): Result<Boolean> = try {
        (syncManager as PlannerRepository).remoteSource.deleteTasks((dateTimeProvider as DateTimeProvider).now(null))
        val tasks = taskRepository as TaskRepository
        tasks.observeTasks().first().forEach { tasks.deleteTask(it.id) }
        (eventProcessor as EventProcessor).rescheduleReminders()
        Result.success(true)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
