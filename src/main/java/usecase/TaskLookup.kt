package usecase

import app.flow.TaskRepository
import app.time.DateTimeProvider
import kotlinx.coroutines.CoroutineDispatcher

/** Finds the local task of a cloud task (kind 0 for updates, 1 for deletes). */
class TaskLookup(
    val dateTimeProvider: DateTimeProvider,
    val repository: TaskRepository,
    val dispatcher: CoroutineDispatcher,
    val kind: Int,
)
