package flow


import app.forecast.PreferenceStore
import app.subscription.OccurrenceResolver
import app.task2.TaskScheduler
import app.tasks.ResultMapper
import app.time.DateTimeProvider
import io.sentry.hints.i
import session.SessionManager

/**
 * The two repositories the application component builds over the database repository, folded into
 * one class: the session-facing one (kind 4) and the reminders' one. They keep what they are given.
 */
class TaskRepository {
    @JvmField
    val databaseRepository: app.flow.TaskRepository

    @JvmField
    val parts: List<Any?>

    constructor(
        databaseRepository: app.flow.TaskRepository,
        sessionManager: SessionManager,
        resultMapper: ResultMapper,
        multiRoleAdapter: OccurrenceResolution,
        preferences: PreferenceStore,
        dateTimeProvider: DateTimeProvider,
        kind: Int,
    ) {
        this.databaseRepository = databaseRepository
        parts = listOf(sessionManager, resultMapper, multiRoleAdapter, preferences, dateTimeProvider, kind)
    }

    constructor(
        databaseRepository: app.flow.TaskRepository,
        occurrenceResolver: OccurrenceResolver,
        dateTimeProvider: DateTimeProvider,
        preferences: PreferenceStore,
        idGenerator: i,
        taskScheduler: TaskScheduler,
    ) {
        this.databaseRepository = databaseRepository
        parts = listOf(occurrenceResolver, dateTimeProvider, preferences, idGenerator, taskScheduler)
    }
}
