package usecase

import app.flow.TaskRepository
import app.time.DateTimeProvider
import eventdata.EventDataSource
import processing.EventProcessor
import sync.SyncRunner

/** Updates a task from its cloud copy. */
class UpdateTaskUseCase(
    val repository: TaskRepository,
    val dateTimeProvider: DateTimeProvider,
    val taskLookup: TaskLookup,
    val syncRunner: SyncRunner,
    val eventProcessor: EventProcessor,
    val eventDataSource: EventDataSource,
)
