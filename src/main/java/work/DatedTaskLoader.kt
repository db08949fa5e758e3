package work

import app.flow.TaskRepository
import app.time.DateTimeProvider
import kotlinx.coroutines.CoroutineDispatcher

/** Loads the local tasks of a day for the sync. */
class DatedTaskLoader(val dateTimeProvider: DateTimeProvider, val repository: TaskRepository, val dispatcher: CoroutineDispatcher)
