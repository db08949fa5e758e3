package app.injection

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

    /** Resets the scheduling: the reminders are cancelled and scheduled again from the stored tasks. */
    suspend fun flushPending(): Result<Boolean> = try {
        (eventProcessor as EventProcessor).rescheduleReminders()
        Result.success(true)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
