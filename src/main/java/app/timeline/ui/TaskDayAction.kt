package app.timeline.ui

import app.editor.OccurrenceFactory
import app.flow.TaskRepository
import app.time.DateTimeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.joda.time.DateTimeZone
import timeline.TimelineTask

/**
 * The check box of a timeline widget row ([kind] 0 the day list, 1 the upcoming list): completes
 * the task on the row's day, or reopens it. A one-off task keeps its completion on the task; a
 * recurring one on the day's occurrence.
 */
class TaskDayAction(
    private val repository: TaskRepository,
    private val kind: Int,
    private val dateTimeProvider: DateTimeProvider,
) : (TimelineTask, Boolean) -> Unit {
    override fun invoke(task: TimelineTask, checked: Boolean) {
        CoroutineScope(repository.ioDispatcher).launch { complete(task, checked) }
    }

    suspend fun complete(task: TimelineTask, checked: Boolean) {
        val origin = repository.getTask(task.id) ?: return
        val completedAt = if (checked) dateTimeProvider.now(DateTimeZone.UTC) else null
        if (task.isRecurring) {
            val occurrence = repository.observeOccurrence(task.id, task.day).first()
                ?: OccurrenceFactory(dateTimeProvider).create(origin, task.day)
            repository.saveOccurrence(occurrence.copy(completedAt = completedAt).touched())
        } else {
            repository.saveTask(origin.copy(completedAt = completedAt).touched())
        }
    }
}
