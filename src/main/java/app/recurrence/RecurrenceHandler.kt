package app.recurrence

import app.editor.OccurrenceFactory
import app.flow.TaskRepository
import app.model.Task
import app.time.DateTimeProvider
import io.sentry.hints.i
import kotlinx.coroutines.flow.first
import org.joda.time.DateTimeZone

/** Completes one day of a recurring task, recording it on that day's occurrence. */
class RecurrenceHandler(
    private val repository: TaskRepository,
    private val ids: i,
    private val dateTimeProvider: DateTimeProvider,
) {
    suspend fun completeOccurrence(task: Task, day: String) {
        val occurrence = repository.observeOccurrence(task.id, day).first()
            ?: OccurrenceFactory(dateTimeProvider).create(task, day)
        repository.saveOccurrence(occurrence.copy(completedAt = dateTimeProvider.now(DateTimeZone.UTC)).touched())
    }
}
