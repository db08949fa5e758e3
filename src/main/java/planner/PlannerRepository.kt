package planner

import android.content.SharedPreferences
import app.auth.AuthManager
import app.auth.SyncStatus
import app.forecast.PreferenceStore
import app.segment.debug.TaggedHolder
import app.time.DateTimeProvider
import io.sentry.android.core.internal.gestures.g_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.joda.time.DateTimeZone
import processing.EventProcessor
import usecase.DeleteTaskUseCase
import usecase.NotificationUseCase
import usecase.SaveTaskUseCase
import usecase.UpdateTaskUseCase

/**
 * The cloud sync manager (provider 9): it syncs the local tasks with the planner's cloud tables for
 * a signed-in user. Its work runs in [scope], which lives as long as the manager.
 */
class PlannerRepository(
    val remoteSource: PlannerRemoteSource,
    val authService: AuthManager,
    val preferences: SharedPreferences,
    val plannerPreferences: PlannerPreferences,
    val dateTimeProvider: DateTimeProvider,
    val eventProcessor: EventProcessor,
    val logger: g_2,
    val connectivity: TaggedHolder,
    val settings: PreferenceStore,
    val saveTaskUseCase: SaveTaskUseCase,
    val updateTaskUseCase: UpdateTaskUseCase,
    val deleteTaskUseCase: DeleteTaskUseCase,
    val notificationUseCase: NotificationUseCase,
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val status = MutableStateFlow<SyncStatus>(
        plannerPreferences.lastSyncedAt?.let { SyncStatus.Synced(it) } ?: SyncStatus.Idle,
    )

    /** Where the sync stands; Synced carries the time the last sync finished. */
    val syncing: StateFlow<SyncStatus> = status

    private val lock = Mutex()

    /** Syncs once if the user turned sync on. */
    suspend fun start() {
        if (settings.syncEnabled.first()) sync()
    }

    suspend fun enable() {
        settings.saveSyncEnabled(true)
        sync()
    }

    suspend fun disable() {
        settings.saveSyncEnabled(false)
        status.value = SyncStatus.Idle
    }

    /** A new sign-in syncs every task again, the first time for that account. */
    fun prepareSignIn() {
        plannerPreferences.lastSyncedAt = null
    }

    suspend fun refresh() = sync()

    /**
     * Sends the tasks changed since the last sync to the cloud table, then saves the rows changed
     * there since then, unless the device holds a newer change. Does nothing when sync is off or
     * nobody is signed in.
     */
    suspend fun sync() = lock.withLock {
        if (!settings.syncEnabled.first() || authService.currentUser() == null) {
            status.value = SyncStatus.Idle
            return@withLock
        }
        status.value = SyncStatus.Syncing
        try {
            val since = plannerPreferences.lastSyncedAt
            val startedAt = dateTimeProvider.now(DateTimeZone.UTC)
            val repository = saveTaskUseCase.repository
            val local = repository.observeTasks().first().associateBy { it.id }
            remoteSource.upsertTasks(
                local.values.filter { since == null || (it.modifiedAt ?: it.createdAt).isAfter(since) }
                    .map { PlannerRemoteSource.toRow(it) },
            )
            for (row in remoteSource.fetchTasks(since)) {
                val current = local[PlannerRemoteSource.toTask(row, null).id]
                val task = PlannerRemoteSource.toTask(row, current)
                if (current?.modifiedAt != null && task.modifiedAt != null && !task.modifiedAt.isAfter(current.modifiedAt)) continue
                if (task.isDeleted) repository.deleteTask(task.id) else repository.saveTask(task)
            }
            plannerPreferences.lastSyncedAt = startedAt
            status.value = SyncStatus.Synced(startedAt)
        } catch (e: Exception) {
            logger.c("Sync failed", e)
            status.value = SyncStatus.Failed(e.message)
        }
    }
}
