/*
 * Creates occurrence and subtask-completion records that have not been saved yet. Each record's
 * created and modified times are set from the clock in UTC.
 */
package factory

import app.editor.OccurrenceFactory
import app.model.OccurrenceMetadata
import app.model.SubtaskCompletion
import app.model.Task
import app.model.TaskOccurrence
import app.time.DateTimeProvider
import app.timeline3.SubtaskViewEntity
import app.timeline3.TimelineTaskViewEntity
import io.sentry.hints.i
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/** Builds the first record of one day of a recurring task, before it is saved. */
class EventLocalStore(private val dateTimeProvider: DateTimeProvider) {

    internal fun occurrenceFor(task: TimelineTaskViewEntity, day: String): TaskOccurrence {
        // A single reading of the clock fills both the created and the modified time, so the two
        // are equal.
        val now = dateTimeProvider.now(DateTimeZone.UTC)
        // The record starts with empty revisions, not deleted, not skipped, with no replacement
        // and no subtask completions. Its order and completion time are copied from the timeline
        // task.
        return TaskOccurrence(
            i.m(), now, now, "", "", false, task.id, day, task.orderIndex, false, null, task.completedAt, emptyList(),
            OccurrenceMetadata(),
        )
    }

    /**
     * Works from a full Task and passes the work to OccurrenceFactory with the same clock.
     */
    fun occurrenceForTask(task: Task, day: String): TaskOccurrence = OccurrenceFactory(dateTimeProvider).create(task, day)

    fun subtaskOccurrenceFor(subtask: SubtaskViewEntity, occurrenceId: String, completedAt: DateTime?): SubtaskCompletion {
        val now = dateTimeProvider.now(DateTimeZone.UTC)
        // Not optional; completedAt is passed through unchanged and may be null.
        return SubtaskCompletion(i.m(), subtask.id, occurrenceId, completedAt, now, now, false)
    }
}
