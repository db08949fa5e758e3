package app.timeline3

import app.model.Task
import org.joda.time.DateTimeZone
import app.tasks.TaskAction

internal suspend fun updateTaskTimeCoroutine(
    repository: TimelineViewModel,
    task: Task,
    subtask: SubtaskViewEntity,
    isCompleted: Boolean,
) {
    // Read once before dispatch; modifiedAt takes its own later reading.
    val completedAt = if (isCompleted) repository.dateTimeProvider.now(DateTimeZone.UTC) else null
    repository.dispatchAction(
        CompleteSubtask(
            subtask = subtask,
            isChecked = isCompleted
        )
    )
    val updatedSubtask = subtask.copy(
        completedAt = completedAt,
        modifiedAt = repository.dateTimeProvider.now(DateTimeZone.UTC)
    )
    // The editor gets a locally updated copy, not one read back after dispatch.
    repository.showEventEditor(task.copy(
        subtasks = TaskAction.replaceSubtask(task.subtasks, subtask, updatedSubtask)
    ))
}
