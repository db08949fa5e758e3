/*
 * Marks a subtask completed or not, dispatches that as a CompleteSubtask action, then reopens the
 * event editor with the task's subtask list updated.
 */
package app.timeline3

import org.joda.time.DateTimeZone

internal suspend fun updateTaskTimeCoroutine(
    repository: TimelineViewModel,
    task: TimelineTaskViewEntity,
    subtask: SubtaskViewEntity,
    isCompleted: Boolean,
) {
    val completedAt = if (isCompleted) repository.dateTimeProvider.now(DateTimeZone.UTC) else null
    repository.dispatchAction(
        CompleteSubtask(
            subtask = subtask,
            isCompleted = isCompleted
        )
    )
    // now is read twice, so completedAt and modifiedAt may differ slightly; unchecking clears
    // completedAt.
    val updatedSubtask = subtask.copy(
        completedAt = completedAt,
        modifiedAt = repository.dateTimeProvider.now(DateTimeZone.UTC)
    )
    repository.showEventEditor(task.copy(
        subtasks = task.subtasks.map { if (it.id == subtask.id) updatedSubtask else it }
    ))
}
