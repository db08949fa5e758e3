package app.editor

import app.model.OccurrenceMetadata
import app.model.Task
import app.model.TaskOccurrence
import app.time.DateTimeProvider
import io.sentry.hints.i
import org.joda.time.DateTimeZone

/** Builds the record of one day of a recurring task, before anything on that day changed. */
class OccurrenceFactory(private val dateTimeProvider: DateTimeProvider) {
    fun create(task: Task, date: String): TaskOccurrence {
        val now = dateTimeProvider.now(DateTimeZone.UTC)
        return TaskOccurrence(
            i.m(), now, now, "", "", false, task.id, date, task.sortOrder, false, null, null, emptyList(),
            OccurrenceMetadata(),
        )
    }
}
