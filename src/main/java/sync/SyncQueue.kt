/*
 * Works in order: look up the day's occurrence, save it skipped, then save the inbox copy of the
 * task and of each subtask under the copy's id.
 */
package sync

import app.model.RecurringType
import app.model.Task
import app.time.DateTimeProvider
import app.flow.TaskRepository
import factory.EventLocalStore
import io.sentry.hints.i
import kotlinx.coroutines.flow.first
import org.joda.time.DateTimeZone

/** Moves one day of a recurring task to the inbox: that day is skipped and a one-off inbox copy is saved. */
class SyncQueue(
    private val taskRepository: TaskRepository,
    private val eventLocalStore: EventLocalStore,
    private val dateTimeProvider: DateTimeProvider,
) {
    suspend fun runTaskSync(task: Task, day: String) {
        // One UTC instant stamps both the skip and the copy.
        val now = dateTimeProvider.now(DateTimeZone.UTC)
        // Takes the repository's first emission; if it is null, the event store builds the
        // occurrence from the task.
        val occurrence = taskRepository.observeOccurrence(task.id, day).first() ?: eventLocalStore.occurrenceForTask(task, day)
        taskRepository.saveOccurrence(occurrence.copy(isSkipped = true, modifiedAt = now))
        val copy = task.copy(
            id = i.m(), createdAt = now, modifiedAt = now, date = "", isInbox = true, isAllDay = false, sortOrder = 0,
            recurrence = RecurringType.Once, recurrenceStartDate = "", recurrenceEndDate = "", completedAt = null,
            occurrences = emptyList(),
        )
        taskRepository.saveTask(copy)
        // Subtasks are copied uncompleted and point at the copy's id.
        task.subtasks.forEach { taskRepository.saveSubtask(it.copy(id = i.m(), taskId = copy.id, completedAt = null)) }
    }
}
