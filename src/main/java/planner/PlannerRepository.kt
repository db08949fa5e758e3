package planner

import android.content.SharedPreferences
import app.auth.AuthManager
import app.forecast.PreferenceStore
import app.segment.debug.TaggedHolder
import app.time.DateTimeProvider
import io.sentry.android.core.internal.gestures.g_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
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
}
