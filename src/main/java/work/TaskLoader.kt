package work

import app.flow.TaskRepository
import kotlinx.coroutines.CoroutineDispatcher

/** Loads local tasks by id for the sync. */
class TaskLoader(val repository: TaskRepository, val dispatcher: CoroutineDispatcher)
