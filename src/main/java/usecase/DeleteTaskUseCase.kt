package usecase

import app.flow.TaskRepository
import app.time.DateTimeProvider

/** Deletes a task that was deleted in the cloud. */
class DeleteTaskUseCase(
    val repository: TaskRepository,
    val dateTimeProvider: DateTimeProvider,
    val taskLookup: TaskLookup,
)
